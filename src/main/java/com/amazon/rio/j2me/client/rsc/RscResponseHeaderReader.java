/*
 * Reads a response header. The version byte must be 0, and then a status byte selects the form: a
 * non-zero status reads a UTF message for an error header, and zero reads the cookie jar and then
 * the secure cookie jar.
 */
package com.amazon.rio.j2me.client.rsc;

import com.amazon.rio.j2me.common.rsc.BadRscHeaderException;
import com.amazon.rio.j2me.common.rsc.RscRequestHeader;
import com.amazon.rio.j2me.common.rsc.RscResponseHeader;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

public class RscResponseHeaderReader {
    public static RscResponseHeader readHeader( DataInputStream dis ) throws EOFException, IOException {
        // If the stream ends early, the read fails with EOFException.
        byte rscVersion = dis.readByte();
        if( rscVersion != 0 ) {
            throw( new BadRscHeaderException( "unsupported RSC response header version: rscVersion=" + rscVersion ) );
        }
        
        RscResponseHeader header;
        byte status = dis.readByte();
        // Any non-zero status is read as the message form, not only one particular code.
        if( status != 0 ) {
            header = new RscResponseHeader( dis.readUTF() );
        }
        else {
            byte[] cookieJar = RscRequestHeader.readByteArray( dis );
            byte[] secureCookieJar = RscRequestHeader.readByteArray( dis );
            header = new RscResponseHeader( cookieJar, secureCookieJar );
        }
        return( header );
    }
}
