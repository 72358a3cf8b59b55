/*
 * Serializes an OrderShippingSpeedRequest as four optional strings: cart id, order id, shipping
 * speed key and shipping option key. Each is written as a presence flag followed by the string
 * only when present.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.OrderShippingSpeedRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class OrderShippingSpeedRequestDefaultEncoder implements Encoder 
{
    public void encode(Object object, DataOutputStream out) throws IOException 
    {
        OrderShippingSpeedRequest o = (OrderShippingSpeedRequest) object;
        Encoder encoder;

        // The flag is true when the cart id is null. A request with all four fields null therefore
        // encodes as four true bytes and nothing else.
        boolean elementIsNull = (o.getCartId() == null);
        out.writeBoolean(elementIsNull);
        if (!elementIsNull) 
        {

            encoder = DefaultEncoder.getStringInstance();
            encoder.encode(o.getCartId(), out);
        }


        elementIsNull = (o.getOrderId() == null);
        out.writeBoolean(elementIsNull);
        if (!elementIsNull) 
        {

            encoder = DefaultEncoder.getStringInstance();
            encoder.encode(o.getOrderId(), out);
        }


        // The reader depends on this order, so changing it silently changes the meaning of the
        // fields.
        elementIsNull = (o.getShippingSpeedKey() == null);
        out.writeBoolean(elementIsNull);
        if (!elementIsNull) 
        {

            encoder = DefaultEncoder.getStringInstance();
            encoder.encode(o.getShippingSpeedKey(), out);
        }


        elementIsNull = (o.getShippingOptionKey() == null);
        out.writeBoolean(elementIsNull);
        if (!elementIsNull) 
        {

            encoder = DefaultEncoder.getStringInstance();
            encoder.encode(o.getShippingOptionKey(), out);
        }

    }
}
