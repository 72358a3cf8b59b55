package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.DealRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes two optional strings, dealId then asin, as RedeemDealRequestDefaultEncoder does. Each is
 * preceded by a boolean that is true when the value is null.
 */
public class DealRequestDefaultEncoder implements Encoder {
    @Override
    public void encode(final Object obj, final DataOutputStream dos) throws IOException {
        DealRequest record = (DealRequest) obj;
        boolean isAbsent;

        isAbsent = (record.getDealId() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            DefaultEncoder.getStringInstance().encode(record.getDealId(), dos);
        }

        isAbsent = (record.getAsin() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            DefaultEncoder.getStringInstance().encode(record.getAsin(), dos);
        }
    }
}
