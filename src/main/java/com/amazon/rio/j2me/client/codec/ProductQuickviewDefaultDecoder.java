/*
 * Reads a quick-view record: a required basic product info block, then four optional fields (basic
 * offer, product description pair, video clip list and caption). Each optional field is preceded
 * by a boolean that is true when the field is absent. Each nested record is read by its own
 * decoder from the same stream, so the field order here must match the writer exactly.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.KeyValuePair;
import com.amazon.rio.j2me.client.services.mShop.ProductQuickview;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Decoder for the ProductQuickview class.
 */
public class ProductQuickviewDefaultDecoder implements
        Decoder {
    
    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        ProductQuickview record = new ProductQuickview();
        boolean absent;
        Object value;

        Decoder fieldDecoder0 = new BasicProductInfoDefaultDecoder();
        value = fieldDecoder0.decode(in, null);
        record.setBasicProduct((BasicProductInfo) value);

        // When the flag is true, nothing more is read for this field and its setter is not called,
        // so the record keeps its default value.
        absent = in.readBoolean();
        if (!absent) {
            
            Decoder fieldDecoder1 = new BasicOfferListingDefaultDecoder();
            value = fieldDecoder1.decode(in, null);
            record.setBasicOffer((BasicOfferListing) value);
        }

        absent = in.readBoolean();
        if (!absent) {
            Decoder fieldDecoder2 = new KeyValuePairDefaultDecoder();
            value = fieldDecoder2.decode(in, null);
            record.setProductDescription((KeyValuePair) value);
        }

        absent = in.readBoolean();
        if (!absent) {
            value = DefaultDecoder.getArrayInstance(new VideoClipDefaultDecoder()).decode(in, null);
            record.setVideoClips((Vector) value);
        }

        absent = in.readBoolean();
        if (!absent) {
            value = DefaultDecoder.getStringInstance().decode(in, null);
            record.setCaption((String) value);
        }

        return record;
    }
}
