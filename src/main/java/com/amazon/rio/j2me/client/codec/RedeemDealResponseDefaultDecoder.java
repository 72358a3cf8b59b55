/*
 * Streams a redeem-deal response: an optional deal record from DealDefaultDecoder is reported to
 * the callback under field index 0. A call with null and an empty path then marks the end, and the
 * method returns null.
 */
package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

public class RedeemDealResponseDefaultDecoder implements Decoder {

    
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {
        int[] fieldPath = new int[1];
        fieldPath[0] = 0;
        
        boolean isNull = false;
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = new DealDefaultDecoder();
            Object obj = decoder.decode(dis, null);
            callback.receivedObject(obj, fieldPath);
        }
    
    
        fieldPath[0]++;
    
        callback.receivedObject(null, new int[0]);
        return null;
    }

}
