/*
 * Serializes an OrderDeliveryOptionsRequest. The order id is written unconditionally, then the
 * delivery-time preference key and the delivery instruction remark each follow a presence flag.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.OrderDeliveryOptionsRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class OrderDeliveryOptionsRequestDefaultEncoder implements Encoder 
{
    public void encode(Object object, DataOutputStream out) throws IOException {
        OrderDeliveryOptionsRequest o = (OrderDeliveryOptionsRequest) object;
        Encoder encoder;


        encoder = DefaultEncoder.getStringInstance();
        encoder.encode(o.getOrderId(), out);

        // True is written when the key is null, and then no string follows. False is followed by
        // the encoded string.
        boolean elementIsNull = (o.getDeliveryTimePreferenceKey() == null);
        out.writeBoolean(elementIsNull);
        if (!elementIsNull) {

            encoder = DefaultEncoder.getStringInstance();
            encoder.encode(o.getDeliveryTimePreferenceKey(), out);
        }


        elementIsNull = (o.getDeliveryInstructionRemark() == null);
        out.writeBoolean(elementIsNull);
        if (!elementIsNull) {

            encoder = DefaultEncoder.getStringInstance();
            encoder.encode(o.getDeliveryInstructionRemark(), out);
        }

    }
}
