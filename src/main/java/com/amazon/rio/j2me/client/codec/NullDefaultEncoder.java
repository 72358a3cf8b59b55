/*
 * Writes no bytes for a Null record; the cast throws ClassCastException if given any other
 * non-null object.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Null;

import java.io.DataOutputStream;
import java.io.IOException;

public class NullDefaultEncoder implements Encoder {
    
    public void encode(Object o, DataOutputStream dos) throws IOException {
        
        Null record = (Null) o;
        
    }
}
