/*
 * Writes an AddAddressRequest: a presence flag for cartId, the cart id itself only when it is
 * non-null, then the required address through AddressDefaultEncoder.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.AddAddressRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class AddAddressRequestDefaultEncoder implements Encoder {
    public void encode(Object obj, DataOutputStream dos) throws IOException {
        AddAddressRequest request = (AddAddressRequest)obj;

        // startMarker == false means NOT NULL object, so we write the object here.
        Encoder encoder = null;
        boolean startMarker = false;

        // OPTIONAL Field: cartId
        startMarker = (request.getCartId() == null);
        // The flag written is true when cartId is null, the same true-means-absent convention the
        // decoders here read.
        dos.writeBoolean(startMarker);
        if(!startMarker) {
            encoder = DefaultEncoder.getStringInstance();
            encoder.encode((request.getCartId()), dos);
        }

        encoder = new AddressDefaultEncoder();
        encoder.encode(request.getAddress(), dos);
    }
}
