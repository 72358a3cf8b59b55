/*
 * readByteArray undoes writeByteArray, so both ends of a header must read and write its fields in
 * the same order for the lengths to line up.
 */
package com.amazon.rio.j2me.common.rsc;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Byte arrays in RSC headers: a 4-byte length, -1 for null, then the bytes.
 */
public class RscRequestHeader {

    public static void writeByteArray( DataOutputStream dos, byte[] bytes ) throws IOException {
        if( bytes == null ) {
            dos.writeInt( -1 );
        }
        else {
            dos.writeInt( bytes.length );
            dos.write( bytes );
        }
    }

    public static byte[] readByteArray( DataInputStream dis ) throws IOException {
        int length = dis.readInt();
        // Any negative length reads back as null, not just -1. An empty array has length 0 and
        // comes back as an empty array, not null.
        if( length < 0 ) {
            return null;
        }
        byte[] bytes = new byte[length];
        // readFully blocks until all length bytes have arrived, and throws EOFException if the
        // stream ends first.
        dis.readFully( bytes );
        return bytes;
    }
}
