/*
 * Builds a KeyValuePair from a binary stream by reading a key string and then a value string.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.KeyValuePair;

import java.io.DataInputStream;
import java.io.IOException;

public class KeyValuePairDefaultDecoder implements Decoder {

    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        KeyValuePair data = new KeyValuePair();
        Object returnObject = null;
        Decoder decoder = null;
    
        // Start KeyValuePair.key
        decoder = DefaultDecoder.getStringInstance();
        returnObject = decoder.decode(in, null);
        data.setKey((String)returnObject);
            // Neither string has a null marker, so the value is always read straight after the key
            // and always set.
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setValue((String)returnObject);
        return data;
    }
}
