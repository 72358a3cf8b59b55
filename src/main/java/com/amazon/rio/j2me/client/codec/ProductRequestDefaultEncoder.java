/*
 * Writes a product request field by field, in a fixed order that the reader must follow. Required
 * fields are written directly. Each optional field is preceded by a boolean that is true when its
 * getter returns null, and its value follows only when that boolean is false. All integer fields
 * use encoders bounded by the full int range.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ProductRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Encoder for the ProductRequest class.
 */
public class ProductRequestDefaultEncoder implements
        Encoder {
    
    public void encode(Object value, DataOutputStream out) throws IOException {
        ProductRequest record = (ProductRequest) value;
        Encoder fieldEncoder;
        boolean absent;
        
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getAsin(), out);

        // The flag goes out before the value so the reader knows whether a string follows. For a
        // null offer id, only the single true flag is written.
        absent = record.getOfferId() == null;
        out.writeBoolean(absent);
        if (!absent) {
            
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getOfferId(), out);
        }

        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getMaxImageDimension()), out);

        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getReviewsCount()), out);

        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getOfferListingsCount()), out);

        absent = record.getVariationsModelOverride() == null;
        out.writeBoolean(absent);
        if (!absent) {
            
            fieldEncoder = DefaultEncoder.getEnumInstance(2);
            fieldEncoder.encode(record.getVariationsModelOverride(), out);
        }

        fieldEncoder = DefaultEncoder.getBooleanInstance();
        // The variation-child getter yields a primitive boolean, so this field has no presence
        // flag and is always written, mapped to the shared Boolean constants.
        fieldEncoder.encode(record.getVariationChild() ? Boolean.TRUE : Boolean.FALSE, out);

        // These Boolean fields, unlike variation child, are objects and may be null, so each one
        // gets its own presence flag.
        absent = record.getNoPrefetchChildren() == null;
        out.writeBoolean(absent);
        if (!absent) {
            
            fieldEncoder = DefaultEncoder.getBooleanInstance();
            fieldEncoder.encode(record.getNoPrefetchChildren(), out);
        }

        absent = record.getExcludeImage() == null;
        out.writeBoolean(absent);
        if (!absent) {
            
            fieldEncoder = DefaultEncoder.getBooleanInstance();
            fieldEncoder.encode(record.getExcludeImage(), out);
        }

        absent = record.getMaxSwatchDimension() == null;
        out.writeBoolean(absent);
        if (!absent) {
            
            fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
            fieldEncoder.encode(record.getMaxSwatchDimension(), out);
        }

        // The click stream origin is required and sits between the optional swatch and
        // similarities dimensions. Moving it would shift every later field for the reader.
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getClickStreamOrigin(), out);

        absent = record.getMaxSimilaritiesImageDimension() == null;
        out.writeBoolean(absent);
        if (!absent) {
            
            fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
            fieldEncoder.encode(record.getMaxSimilaritiesImageDimension(), out);
        }

        absent = record.getSimsCount() == null;
        out.writeBoolean(absent);
        if (!absent) {
            
            fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
            fieldEncoder.encode(record.getSimsCount(), out);
        }
    }
}
