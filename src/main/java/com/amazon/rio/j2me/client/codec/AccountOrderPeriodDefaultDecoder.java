/*
 * Reads an AccountOrderPeriod as two required strings, the period followed by its periodKey, with
 * no presence flags; since both are strings, swapping the two reads would swap the values without
 * any error.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.AccountOrderPeriod;

import java.io.DataInputStream;
import java.io.IOException;

public class AccountOrderPeriodDefaultDecoder implements Decoder {
    public Object decode(DataInputStream dis, StreamedResponseListener streamedListener) throws IOException {
        Object value = null;

        AccountOrderPeriod obj = new com.amazon.rio.j2me.client.services.mShop.AccountOrderPeriod();

        Decoder decoder = DefaultDecoder.getStringInstance();
        value = decoder.decode(dis, null);
        obj.setPeriod(((String)value));

        decoder = DefaultDecoder.getStringInstance();
        value = decoder.decode(dis, null);
        obj.setPeriodKey(((String)value));

        return obj;
    }
}
