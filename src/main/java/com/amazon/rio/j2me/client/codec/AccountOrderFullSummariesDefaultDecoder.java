/*
 * Reads an AccountOrderFullSummaries as two consecutive required lists: first the order periods,
 * each through AccountOrderPeriodDefaultDecoder, then the full order summaries, each through
 * AccountOrderFullSummaryDefaultDecoder. No presence flags are read, and the two reads must stay
 * in this order.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.AccountOrderFullSummaries;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class AccountOrderFullSummariesDefaultDecoder implements Decoder {
    public Object decode(DataInputStream dis, StreamedResponseListener streamedListener) throws IOException {
        Object value = null;

        AccountOrderFullSummaries obj = new com.amazon.rio.j2me.client.services.mShop.AccountOrderFullSummaries();

        Decoder decoder = DefaultDecoder.getArrayInstance(new AccountOrderPeriodDefaultDecoder());
        value = decoder.decode(dis, null);
        obj.setAccountOrderPeriod(((Vector)value));

        decoder = DefaultDecoder.getArrayInstance(new AccountOrderFullSummaryDefaultDecoder());
        value = decoder.decode(dis, null);
        obj.setAccountOrderFullSummary(((Vector)value));

        return obj;
    }
}
