/*
 * Reads one MerchantFeedback entry: star count as a full-range int, then text and a Date, all
 * required and unflagged, then an optional author name behind a presence flag that is true when
 * absent.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Date;
import com.amazon.rio.j2me.client.services.mShop.MerchantFeedback;

import java.io.DataInputStream;
import java.io.IOException;

public class MerchantFeedbackDefaultDecoder implements Decoder {

    public Object decode(DataInputStream dis, StreamedResponseListener listener) throws IOException {

        MerchantFeedback record = new MerchantFeedback();
        Object f;
        Decoder fieldDecoder;
        
        fieldDecoder = DefaultDecoder.getIntegerInstance(-2147483648,2147483647);
        f = fieldDecoder.decode(dis, null);
        record.setStars((Integer) f);

        f = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setText((String) f);

        // A new DateDefaultDecoder is made for each entry; the date bytes follow the text
        // directly, with no flag.
        fieldDecoder = new DateDefaultDecoder();
        f = fieldDecoder.decode(dis, null);
        record.setDate((Date) f);

        boolean isNull;
        isNull = dis.readBoolean();
        if (!isNull) {
            f = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setAuthor((String) f);
            
        }
        
        
        
        
        
        return record;
    }
}
