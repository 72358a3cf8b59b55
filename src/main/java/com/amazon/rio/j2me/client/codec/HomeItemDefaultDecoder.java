/*
 * Builds a HomeItem from a binary stream: a basic product, a basic offer and a remembers id, each
 * behind a boolean that is true when the field is absent, followed by image bytes. Product and
 * offer are decoded by their own struct decoders, so their bytes sit inline here.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.HomeItem;

import java.io.DataInputStream;
import java.io.IOException;

public class HomeItemDefaultDecoder implements Decoder {

    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        HomeItem data = new HomeItem();
        Object returnObject = null;
        Decoder decoder = null;
    
        // Start HomeItem.basicProduct
        boolean isNull = in.readBoolean();
        if (!isNull) {
            decoder = new BasicProductInfoDefaultDecoder();
            returnObject = decoder.decode(in, null);
            data.setBasicProduct((BasicProductInfo)returnObject);
        }

        // Start HomeItem.basicOffer
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = new BasicOfferListingDefaultDecoder();
            returnObject = decoder.decode(in, null);
            data.setBasicOffer((BasicOfferListing)returnObject);
        }

        // Start HomeItem.remembersId
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setRemembersId((String)returnObject);
        }
            // The image has no null marker: its octet array is always read last and always passed
            // to setImage, so a sender must write it even when there is no image.
            decoder = DefaultDecoder.getOctetArrayInstance();
            returnObject = decoder.decode(in, null);
            data.setImage((byte[])returnObject);
        return data;
    }
}
