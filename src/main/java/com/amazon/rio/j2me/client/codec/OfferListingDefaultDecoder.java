/*
 * Reads an OfferListing from three nested records: a required BasicOfferListing, an optional
 * PrimeOneClickShippingOffers guarded by a flag that is true when absent, and a required
 * ExtraOfferListing. Each nested record is read by a newly created decoder of its type.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.ExtraOfferListing;
import com.amazon.rio.j2me.client.services.mShop.OfferListing;
import com.amazon.rio.j2me.client.services.mShop.PrimeOneClickShippingOffers;

import java.io.DataInputStream;
import java.io.IOException;

public class OfferListingDefaultDecoder implements Decoder {

    public Object decode(DataInputStream dis, StreamedResponseListener listener) throws IOException {

        OfferListing record = new OfferListing();
        Object f;
        Decoder fieldDecoder;
        
        fieldDecoder = new BasicOfferListingDefaultDecoder();
        f = fieldDecoder.decode(dis, null);
        record.setBasicOffer((BasicOfferListing) f);

        boolean isNull;
        isNull = dis.readBoolean();
        if (!isNull) {
            fieldDecoder = new PrimeOneClickShippingOffersDefaultDecoder();
            f = fieldDecoder.decode(dis, null);
            record.setPrimeOneClickShippingOffers((PrimeOneClickShippingOffers) f);
            
        }
        
        
        // The extra offer has no flag, so when the shipping offers are absent it is read directly
        // after the flag byte that follows the basic offer.
        fieldDecoder = new ExtraOfferListingDefaultDecoder();
        f = fieldDecoder.decode(dis, null);
        record.setExtraOffer((ExtraOfferListing) f);
        
        
        return record;
    }
}
