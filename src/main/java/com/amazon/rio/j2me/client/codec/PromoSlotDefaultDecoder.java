/*
 * Reads a promo slot record in five steps: an optional home item, an optional product header, a
 * required image as raw bytes, a required action decoded by its own decoder, and an optional click
 * stream origin. Each optional field is preceded by a boolean that is true when it is absent.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Action;
import com.amazon.rio.j2me.client.services.mShop.HomeItem;
import com.amazon.rio.j2me.client.services.mShop.PromoSlot;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Decoder for the PromoSlot class.
 */
public class PromoSlotDefaultDecoder implements
        Decoder {
    
    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        PromoSlot record = new PromoSlot();
        boolean absent;
        Object value;

        absent = in.readBoolean();
        if (!absent) {
            
            Decoder fieldDecoder0 = new HomeItemDefaultDecoder();
            value = fieldDecoder0.decode(in, null);
            record.setProduct((HomeItem) value);
        }

        absent = in.readBoolean();
        if (!absent) {
            Decoder fieldDecoder1 = DefaultDecoder.getStringInstance();
            value = fieldDecoder1.decode(in, null);
            record.setProductHeader((String) value);
        }

        // The image and the action carry no presence flag, so the writer must always supply both.
        // The final optional field is read only after them.
        Decoder fieldDecoder2 = DefaultDecoder.getOctetArrayInstance();
        value = fieldDecoder2.decode(in, null);
        record.setPromoImage((byte[]) value);

        
        Decoder fieldDecoder3 = new ActionDefaultDecoder();
        value = fieldDecoder3.decode(in, null);
        record.setAction((Action) value);

        absent = in.readBoolean();
        if (!absent) {
            value = DefaultDecoder.getStringInstance().decode(in, null);
            record.setClickStreamOrigin((String) value);
        }

        return record;
    }
}
