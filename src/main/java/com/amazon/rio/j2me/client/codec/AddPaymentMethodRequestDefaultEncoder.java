/*
 * Writes an AddPaymentMethodRequest in fixed order: optional cartId and addressId, each preceded
 * by a boolean that is true when the value is null, then the type key and the payment method as a
 * list of key-value pairs encoded by KeyValuePairDefaultEncoder.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.AddPaymentMethodRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class AddPaymentMethodRequestDefaultEncoder implements Encoder {
    public void encode(Object obj, DataOutputStream dos) throws IOException {
        AddPaymentMethodRequest request = (AddPaymentMethodRequest)obj;

        // startMarker == false means NOT NULL object, so we write the object here.
        Encoder encoder = null;
        boolean startMarker = false;

        // OPTIONAL Field: cartId
        startMarker = (request.getCartId() == null);
        dos.writeBoolean(startMarker);
        if(!startMarker) {
            encoder = DefaultEncoder.getStringInstance();
            encoder.encode((request.getCartId()), dos);
        }

        // OPTIONAL Field: addressId
        startMarker = (request.getAddressId() == null);
        dos.writeBoolean(startMarker);
        if(!startMarker) {
            encoder = DefaultEncoder.getStringInstance();
            encoder.encode((request.getAddressId()), dos);
        }

        // typeKey and the payment method list are written with no presence flag, so they are
        // required in this layout.
        encoder = DefaultEncoder.getStringInstance();
        encoder.encode((request.getTypeKey()), dos);

        encoder = DefaultEncoder.getArrayInstance(new KeyValuePairDefaultEncoder());
        encoder.encode((request.getPaymentMethod()), dos);
    }
}
