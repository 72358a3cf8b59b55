/*
 * Writes a request header as a version byte 0, a 2-byte length and a body. The body holds an inner
 * byte 0, the current time in milliseconds, the service name, method and application ID, then both
 * cookie jars. The body is buffered first so its length can precede it. The return value is the
 * total number of bytes written.
 */
package com.amazon.rio.j2me.client.rsc;

import com.amazon.rio.j2me.common.rsc.RscRequestHeader;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

public class RscRequestHeaderWriter {
    public static int writeHeader( OutputStream os, String serviceName, String requestMethod, String applicationID, byte[] cookieJar, byte[] secureCookieJar ) throws IOException {
        // The wrapper is flushed but not closed, so the caller's stream stays open.
        DataOutputStream dos = new DataOutputStream( os );
        return( writeHeader( dos, serviceName, requestMethod, applicationID, cookieJar, secureCookieJar ) );
    }
    
    public static int writeHeader( DataOutputStream dos, String serviceName, String requestMethod, String applicationID, byte[] cookieJar, byte[] secureCookieJar ) throws IOException {
        dos.writeByte( 0 );
        
        // Buffering is needed because the length must be written before the body.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos2 = new DataOutputStream( baos );
        
        dos2.writeByte( 0 );
        dos2.writeLong( ( new Date() ).getTime() );
        // writeUTF throws on a null string and on an encoded string longer than 65535 bytes.
        dos2.writeUTF( serviceName );
        dos2.writeUTF( requestMethod );
        dos2.writeUTF( applicationID );
        RscRequestHeader.writeByteArray( dos2, cookieJar );
        RscRequestHeader.writeByteArray( dos2, secureCookieJar );
        
        dos2.flush();
        dos2.close();
        
        byte[] headerBytes = baos.toByteArray();
        // Only 16 bits are written, so the body must stay under 65536 bytes for the length to
        // match it.
        dos.writeShort( headerBytes.length );
        dos.write( headerBytes );
        dos.flush();
        // For example, a 40-byte body returns 43.
        return( headerBytes.length + /*version*/1 + /*length*/2 );
    }
}
