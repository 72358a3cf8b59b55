/*
 * Reads one page of feedback as a Vector of MerchantFeedback records, using an array decoder from
 * DefaultDecoder built around a MerchantFeedbackDefaultDecoder; the vector has no presence flag.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.MerchantFeedbackResponse;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class MerchantFeedbackResponseDefaultDecoder implements Decoder {

    public Object decode(DataInputStream dis, StreamedResponseListener listener) throws IOException {

        MerchantFeedbackResponse record = new MerchantFeedbackResponse();
        Object f;
        Decoder fieldDecoder;
        
        fieldDecoder = DefaultDecoder.getArrayInstance(new MerchantFeedbackDefaultDecoder());
        f = fieldDecoder.decode(dis, null);
        record.setFeedback((Vector) f);

        
        
        
        return record;
    }
}
