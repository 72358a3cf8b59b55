/*
 * Writes a paged feedback request: merchant id as a string, then page number and page size as ints
 * encoded with full int range bounds, in that fixed order.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.MerchantFeedbackRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class MerchantFeedbackRequestDefaultEncoder implements Encoder {
    
    public void encode(Object o, DataOutputStream dos) throws IOException {
        
        MerchantFeedbackRequest record = (MerchantFeedbackRequest) o;
        
        Encoder fieldEncoder;
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getMerchantId(), dos);

        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648,2147483647);
        // The primitive page values are boxed in Integer objects because the encoder's encode
        // method takes an Object.
        fieldEncoder.encode(new Integer(record.getPageNo()), dos);

        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648,2147483647);
        fieldEncoder.encode(new Integer(record.getPageSize()), dos);

        
    }
}
