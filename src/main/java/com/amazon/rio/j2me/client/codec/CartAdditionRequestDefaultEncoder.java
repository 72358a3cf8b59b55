/*
 * Writes a CartAdditionRequest as its list of additions, followed by the clickStreamOrigin string.
 * Each addition is written by CartAdditionDefaultEncoder through the array encoder.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CartAdditionRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class CartAdditionRequestDefaultEncoder implements Encoder {

    /**
     * {@inheritDoc}
     */
    public void encode(Object o, DataOutputStream dos) throws IOException {
        CartAdditionRequest record = (CartAdditionRequest) o;
        // Handle list field additions
        Encoder fieldEncoder = DefaultEncoder.getArrayInstance(new CartAdditionDefaultEncoder());
        fieldEncoder.encode(record.getAdditions(), dos);
        
        // Handle primitive field clickStreamOrigin
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getClickStreamOrigin(), dos);

    }
   
}
