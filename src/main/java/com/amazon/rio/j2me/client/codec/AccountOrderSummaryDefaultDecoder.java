/*
 * Reads one AccountOrderSummary in which every field is required, so no presence flags appear:
 * status, order id, order date, modify flag, recipient, the item list, order total and shipping
 * speed, in that order.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.AccountOrderSummary;
import com.amazon.rio.j2me.client.services.mShop.ShippingSpeed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class AccountOrderSummaryDefaultDecoder implements Decoder {
    public Object decode(DataInputStream dis, StreamedResponseListener streamedListener) throws IOException {
        Object value = null;

        AccountOrderSummary obj = new com.amazon.rio.j2me.client.services.mShop.AccountOrderSummary();

        Decoder decoder = DefaultDecoder.getStringInstance();
        value = decoder.decode(dis, null);
        obj.setStatus(((String)value));

        decoder = DefaultDecoder.getStringInstance();
        value = decoder.decode(dis, null);
        obj.setOrderId(((String)value));

        decoder = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
        value = decoder.decode(dis, null);
        obj.setOrderDate(((Integer)value));

        decoder = DefaultDecoder.getBooleanInstance();
        value = decoder.decode(dis, null);
        obj.setCanModify(((Boolean)value));

        decoder = DefaultDecoder.getStringInstance();
        value = decoder.decode(dis, null);
        obj.setRecipient(((String)value));

        // Items are a list of plain strings, read by an array decoder wrapping the string decoder
        // rather than a type decoder.
        decoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance());
        value = decoder.decode(dis, null);
        obj.setAccountOrderItems(((Vector)value));

        decoder = DefaultDecoder.getStringInstance();
        value = decoder.decode(dis, null);
        obj.setOrderTotal(((String)value));

        // Shipping speed is required here, while AccountOrderFullSummaryDefaultDecoder reads it
        // only after a presence flag.
        decoder = new ShippingSpeedDefaultDecoder();
        value = decoder.decode(dis, null);
        obj.setShippingSpeed(((ShippingSpeed)value));

        return obj;
    }
}
