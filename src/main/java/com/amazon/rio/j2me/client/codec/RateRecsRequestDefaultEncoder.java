/*
 * Writes a RateRecsRequest as two optional lists of RecsRating records, deletions first and
 * additions second. Each list sits behind a null flag, and RecsRatingDefaultEncoder writes every
 * element.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.RateRecsRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class RateRecsRequestDefaultEncoder implements Encoder {

    
    public void encode(Object obj, DataOutputStream dos) throws IOException {
        RateRecsRequest argument = (RateRecsRequest)(obj);
    
    
        {
            // The flag is true when the list is absent, and then nothing else is written for that
            // list; a reader must check this flag before reading any list data.
            boolean isNull = argument.getDeletions() == null;
            dos.writeBoolean(isNull);
            if (!isNull) {
                Encoder encoder = DefaultEncoder.getArrayInstance(new RecsRatingDefaultEncoder());
                encoder.encode(argument.getDeletions(), dos);
            }
        }
    
    
    
        {
            boolean isNull = argument.getAdditions() == null;
            dos.writeBoolean(isNull);
            if (!isNull) {
                Encoder encoder = DefaultEncoder.getArrayInstance(new RecsRatingDefaultEncoder());
                encoder.encode(argument.getAdditions(), dos);
            }
        }
    
    
    }

}
