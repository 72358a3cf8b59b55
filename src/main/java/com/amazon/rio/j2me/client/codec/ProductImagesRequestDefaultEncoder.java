/*
 * Writes an image request as four fields in fixed order: the ASIN string, then the maximum image
 * dimension, start offset and count as integers. No field has a presence flag, so the reader must
 * expect all four in this order.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ProductImagesRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Encoder for the ProductImagesRequest class.
 */
public class ProductImagesRequestDefaultEncoder implements
        Encoder {
    
    public void encode(Object value, DataOutputStream out) throws IOException {
        ProductImagesRequest record = (ProductImagesRequest) value;
        Encoder fieldEncoder;
        
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getAsin(), out);

        // The bounds passed are the full int range, so any value the int getter returns is
        // accepted. The value is boxed because encoders take an Object.
        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getMaxImageDimension()), out);

        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getStartOffset()), out);

        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getCount()), out);
    }
}
