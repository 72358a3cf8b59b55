/*
 * Reads an AccountOrderSummaries as two required lists in order: order periods through
 * AccountOrderPeriodDefaultDecoder, then order summaries through
 * AccountOrderSummaryDefaultDecoder. The layout matches AccountOrderFullSummariesDefaultDecoder
 * except for the element decoder of the second list.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.AccountOrderSummaries;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class AccountOrderSummariesDefaultDecoder implements Decoder {
    public Object decode(DataInputStream dis, StreamedResponseListener streamedListener) throws IOException {
        Object value = null;

        AccountOrderSummaries obj = new com.amazon.rio.j2me.client.services.mShop.AccountOrderSummaries();

        Decoder decoder = DefaultDecoder.getArrayInstance(new AccountOrderPeriodDefaultDecoder());
        value = decoder.decode(dis, null);
        obj.setAccountOrderPeriod(((Vector)value));

        decoder = DefaultDecoder.getArrayInstance(new AccountOrderSummaryDefaultDecoder());
        value = decoder.decode(dis, null);
        obj.setAccountOrderSummary(((Vector)value));

        return obj;
    }
}
