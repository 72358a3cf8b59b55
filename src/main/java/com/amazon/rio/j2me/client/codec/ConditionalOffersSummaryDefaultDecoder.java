/*
 * Reads a conditional offers summary as the condition string, the condition type string and a
 * nested offers summary decoded by OffersSummaryDefaultDecoder, all required and in that order. No
 * presence flags are read here, so the nested summary starts right after the second string.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ConditionalOffersSummary;
import com.amazon.rio.j2me.client.services.mShop.OffersSummary;

import java.io.DataInputStream;
import java.io.IOException;

public class ConditionalOffersSummaryDefaultDecoder implements Decoder {

    @Override
    public Object decode(final DataInputStream dis, final StreamedResponseListener callback) throws IOException {
        ConditionalOffersSummary record = new ConditionalOffersSummary();
        Decoder fieldDecoder;
        Object value;

        fieldDecoder = DefaultDecoder.getStringInstance();
        value = fieldDecoder.decode(dis, null);
        record.setCondition((String) value);

        fieldDecoder = DefaultDecoder.getStringInstance();
        value = fieldDecoder.decode(dis, null);
        record.setConditionType((String) value);

        fieldDecoder = new OffersSummaryDefaultDecoder();
        value = fieldDecoder.decode(dis, null);
        record.setSummary((OffersSummary) value);

        return record;
    }
}
