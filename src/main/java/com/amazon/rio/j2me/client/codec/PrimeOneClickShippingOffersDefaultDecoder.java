/*
 * Reads a shipping offers record: a required list of shipping offers, decoded element by element
 * with the shipping-offer decoder, followed by an optional note string.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.PrimeOneClickShippingOffers;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Decoder for the PrimeOneClickShippingOffers class.
 */
public class PrimeOneClickShippingOffersDefaultDecoder implements
        Decoder {
    
    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        PrimeOneClickShippingOffers record = new PrimeOneClickShippingOffers();
        boolean absent;
        Object value;

        Decoder fieldDecoder0 = DefaultDecoder.getArrayInstance(new ShippingOfferDefaultDecoder());
        value = fieldDecoder0.decode(in, null);
        record.setShippingOffers((Vector) value);

        // The note, unlike the list, is preceded by a flag that is true when it is absent; in that
        // case the note stays unset on the record.
        absent = in.readBoolean();
        if (!absent) {
            value = DefaultDecoder.getStringInstance().decode(in, null);
            record.setNote((String) value);
        }

        return record;
    }
}
