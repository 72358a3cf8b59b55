/*
 * Decodes a VariationProductInfo by reading, in order, the asin string, an integer array of
 * variation attributes, an optional OffersSummary, an optional list price string, a required image
 * count and an optional BasicOfferListing. Nested records go to their own decoders, and each
 * optional part is preceded by a boolean that is true when the part is missing.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.OffersSummary;
import com.amazon.rio.j2me.client.services.mShop.VariationProductInfo;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class VariationProductInfoDefaultDecoder implements Decoder
{
	
    public Object decode(DataInputStream in, StreamedResponseListener listener) throws IOException
    {
        VariationProductInfo record = new VariationProductInfo();
        Decoder d = DefaultDecoder.getStringInstance();
        Object o = d.decode(in, null);
        record.setAsin((String)o);
        // Each element of the variation attributes array is decoded with the bounds -1 and 254
        // passed to the integer decoder.
        o = DefaultDecoder.getArrayInstance(DefaultDecoder.getIntegerInstance(-1,254)).decode(in, null);
        record.setVariationAttributes((Vector)o);
        boolean b;
        b = in.readBoolean();
        if(!b){
            d = new OffersSummaryDefaultDecoder();
            o = d.decode(in, null);
            record.setOffersSummary((OffersSummary)o);
        }
        b = in.readBoolean();
        if(!b){
            o = DefaultDecoder.getStringInstance().decode(in, null);
            record.setListPrice((String)o);
        }
        // The image count uses the full int range, Integer.MIN_VALUE to Integer.MAX_VALUE, and has
        // no presence flag, so it is read for every record.
        o = DefaultDecoder.getIntegerInstance(-2147483648,2147483647).decode(in, null);
        record.setImagesCount((Integer)o);
        b = in.readBoolean();
        if(!b){
            d = new BasicOfferListingDefaultDecoder();
            o = d.decode(in, null);
            record.setBasicOffer((BasicOfferListing)o);
        }
        return (Object)record;
    }

}
