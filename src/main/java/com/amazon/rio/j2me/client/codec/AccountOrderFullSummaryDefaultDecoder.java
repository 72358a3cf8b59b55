/*
 * Reads one AccountOrderFullSummary in fixed order: status, order id, order date and modify flag,
 * then three optional fields, and last the list of shipment summaries. Each optional field starts
 * with a boolean that is true when it is absent, in which case its setter is skipped. Unlike
 * AccountOrderSummaryDefaultDecoder, recipient, order total and shipping speed are optional here
 * and no item list is read.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.AccountOrderFullSummary;
import com.amazon.rio.j2me.client.services.mShop.ShippingSpeed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class AccountOrderFullSummaryDefaultDecoder implements Decoder {
    public Object decode(DataInputStream dis, StreamedResponseListener streamedListener) throws IOException {
        Object value = null;

        AccountOrderFullSummary obj = new com.amazon.rio.j2me.client.services.mShop.AccountOrderFullSummary();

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

        // OPTIONAL Field: recipient
        boolean isnull = dis.readBoolean();
        // When recipient is absent, the next byte read is orderTotal's presence flag, so each flag
        // must be consumed whether or not a value follows it.
        if(!isnull) {
            decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setRecipient(((String)value));
        }

        // OPTIONAL Field: orderTotal
        isnull = dis.readBoolean();
        if(!isnull) {
            decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setOrderTotal(((String)value));
        }

        // OPTIONAL Field: shippingSpeed
        isnull = dis.readBoolean();
        if(!isnull) {
            decoder = new ShippingSpeedDefaultDecoder();
            value = decoder.decode(dis, null);
            obj.setShippingSpeed(((ShippingSpeed)value));
        }

        // Shipment summaries are required and read last, each element through
        // ShipmentSummaryDefaultDecoder.
        decoder = DefaultDecoder.getArrayInstance(new ShipmentSummaryDefaultDecoder());
        value = decoder.decode(dis, null);
        obj.setShipmentSummary(((Vector)value));

        return obj;
    }
}
