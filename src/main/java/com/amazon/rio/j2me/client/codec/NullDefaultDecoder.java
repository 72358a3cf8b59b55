/*
 * Produces a new, empty Null record without reading any bytes, so the stream position is left
 * unchanged.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Null;

import java.io.DataInputStream;
import java.io.IOException;

public class NullDefaultDecoder implements Decoder {

    public Object decode(DataInputStream dis, StreamedResponseListener listener) throws IOException {

        Null record = new Null();
        
        return record;
    }
}
