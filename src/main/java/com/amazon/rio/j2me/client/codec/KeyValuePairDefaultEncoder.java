/*
 * Writes a KeyValuePair as two strings, key then value, with no null flags between them; whatever
 * reads it must take the two strings back in that same order.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.KeyValuePair;

import java.io.DataOutputStream;
import java.io.IOException;

public class KeyValuePairDefaultEncoder implements Encoder {
    
    public void encode(Object o, DataOutputStream dos) throws IOException {
        
        KeyValuePair record = (KeyValuePair) o;
        
        Encoder fieldEncoder;
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getKey(), dos);

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getValue(), dos);

        
    }
}
