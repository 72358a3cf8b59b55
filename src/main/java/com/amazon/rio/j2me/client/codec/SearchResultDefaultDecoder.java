/*
 * Reads a SearchResult: a required BasicProductInfo decoded inline by its own decoder with no
 * flag, then an optional BasicOfferListing led by a boolean flag that is true when the offer is
 * absent.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;

import java.io.DataInputStream;
import java.io.IOException;

public class SearchResultDefaultDecoder implements Decoder {
    public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
        SearchResult record = new SearchResult();
        Decoder fieldDecoder;
        Object data;             

        // BasicProductInfo basicProduct
                fieldDecoder = new BasicProductInfoDefaultDecoder();                        
        data = fieldDecoder.decode(dis, null);
        record.setBasicProduct((BasicProductInfo) data);            

        // boolean isNullBasicOffer
        boolean isNullBasicOffer = dis.readBoolean();

        if (!isNullBasicOffer) {
            // BasicOfferListing basicOffer
                        fieldDecoder = new BasicOfferListingDefaultDecoder();                        
            // When the offer is present, a fresh BasicOfferListingDefaultDecoder reads it; when it
            // is absent, the basic offer on the record stays unset.
            data = fieldDecoder.decode(dis, null);
            record.setBasicOffer((BasicOfferListing) data);
                        
        }
            
        return record;
    }
}
