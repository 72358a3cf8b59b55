/*
 * Writes a promo slot request as three ints in this order: slot width, slot height and maximum
 * thumbnail dimension. Each is boxed and passed through an integer encoder bounded by the full int
 * range, and no field has a presence flag.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.PromoSlotRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Encoder for the PromoSlotRequest class.
 */
public class PromoSlotRequestDefaultEncoder implements
        Encoder {
    
    public void encode(Object value, DataOutputStream out) throws IOException {
        PromoSlotRequest record = (PromoSlotRequest) value;
        Encoder fieldEncoder;
        
        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getSlotWidth()), out);

        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getSlotHeight()), out);

        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getMaxThumbnailDimension()), out);
    }
}
