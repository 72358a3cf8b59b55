/*
 * Writes one RecsRating as its asin string, then its int type through the enum encoder built with
 * 5, then an optional number behind a null flag. RateRecsRequestDefaultEncoder applies it to each
 * list element.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.RecsRating;

import java.io.DataOutputStream;
import java.io.IOException;

public class RecsRatingDefaultEncoder implements Encoder {

    
    public void encode(Object obj, DataOutputStream dos) throws IOException {
        RecsRating argument = (RecsRating)(obj);
    
    
        Encoder encoder = DefaultEncoder.getStringInstance();
        encoder.encode(argument.getAsin(), dos);
    
    
        encoder = DefaultEncoder.getEnumInstance(5);
        encoder.encode(new Integer(argument.getType()), dos);
    
    
    
        {
            // number is an object that may be absent; when the flag is written true, the integer
            // payload is skipped.
            boolean isNull = argument.getNumber() == null;
            dos.writeBoolean(isNull);
            if (!isNull) {
                encoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
                encoder.encode(argument.getNumber(), dos);
            }
        }
    
    
    }

}
