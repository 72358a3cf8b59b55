/*
 * Writes a cart modification request as a single array of modifications, handing each element to
 * CartModificationDefaultEncoder so every element gets the same five-field layout.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CartModificationRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class CartModificationRequestDefaultEncoder implements Encoder {

    @Override
    public void encode(final Object obj, final DataOutputStream dos) throws IOException {
        CartModificationRequest record = (CartModificationRequest) obj;
        Encoder fieldEncoder;

        fieldEncoder = DefaultEncoder.getArrayInstance(new CartModificationDefaultEncoder());
        fieldEncoder.encode(record.getModifications(), dos);

    }
}
