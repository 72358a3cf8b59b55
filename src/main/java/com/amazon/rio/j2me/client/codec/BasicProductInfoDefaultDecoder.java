/*
 * Reads one product summary from the stream into a new BasicProductInfo, decoding fields in a
 * fixed order through the shared DefaultDecoder instances and OffersSummaryDefaultDecoder.
 * Nullable fields are led by a boolean that is true when the value is absent; then nothing more is
 * read and the setter is skipped. The listener argument is never used.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.OffersSummary;

import java.io.DataInputStream;
import java.io.IOException;

public class BasicProductInfoDefaultDecoder implements Decoder {

    /**
     * {@inheritDoc}
     */
    public Object decode(DataInputStream dis, StreamedResponseListener ignored)
        throws IOException {
        // Reads must follow the written order exactly, because dropping or swapping one shifts
        // every later field.
        BasicProductInfo record = new BasicProductInfo();
        // Handle primitive field asin
        Object data = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setAsin((String) data);
        
        // Handle primitive field title
        data = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setTitle((String) data);
        
        // Handle nullable field shortDescription
        boolean isAbsent = dis.readBoolean();
        if (!isAbsent) {
            data = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setShortDescription((String) data);
        }
        
        // Handle nullable field byLine
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            data = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setByLine((String) data);
        }
        
        // Handle nullable field productGroupId
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            data = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setProductGroupId((String) data);
        }
        
        // Handle nullable field imageUrl
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            data = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setImageUrl((String) data);
        }
        
        // Handle required field availabilityCondition
        data = DefaultDecoder.getEnumInstance(5).decode(dis, null);
        // The enum decoder returns an Integer, cast before the setter.
        Integer wrapper = (Integer) data;
        record.setAvailabilityCondition(wrapper);
        
        // Handle nullable field listPrice
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            data = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setListPrice((String) data);
        }

        // Handle nullable field variationParentAsin
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            data = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setVariationParentAsin((String) data);
        }

        // Handle nullable field variationPriceRange
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            data = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setVariationPriceRange((String) data);
        }
        
        // Handle nullable field defaultParent
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            data = DefaultDecoder.getBooleanInstance().decode(dis, null);
            record.setDefaultParent((Boolean) data);
        }

        // Handle offers field usedAndNewSummary
        isAbsent = dis.readBoolean();
        // Each offers summary gets its own decoder instance; when its flag is true, that summary
        // stays unset.
        if (!isAbsent) {
            data = new OffersSummaryDefaultDecoder().decode(dis, null);
            record.setUsedAndNewSummary((OffersSummary) data);
        }
        
        // Handle offers field newSummary
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            data = new OffersSummaryDefaultDecoder().decode(dis, null);
            record.setNewSummary((OffersSummary) data);
        }
        // Handle primitive field imagesCount
        data = DefaultDecoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE).decode(dis, null);
        wrapper = (Integer) data;
        record.setImagesCount(wrapper);
        
        // Handle nullable field averageOverallRating
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            // The rating decoder is given bounds 2 and 10, unlike the full-range integers around
            // it.
            data = DefaultDecoder.getIntegerInstance(2, 10).decode(dis, null);
            record.setAverageOverallRating((Integer) data);
        }
        
        // Handle primitive field customerReviewsCount
        data = DefaultDecoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE).decode(dis, null);
        wrapper = (Integer) data;
        record.setCustomerReviewsCount(wrapper);
        
        // Handle nullable blackCurtain field
        isAbsent = dis.readBoolean();
        // blackCurtain has a presence flag, unlike the always-present counts above it.
        if (!isAbsent) {
            data = DefaultDecoder.getBooleanInstance().decode(dis, null);
            record.setBlackCurtain((Boolean) data);
        }
        
        // Handle nullable tradeInPrice field
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            data = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setTradeInPrice((String) data);
        }
        // The stream is left positioned just after tradeInPrice, the last field.
        return record;
    }
   
}
