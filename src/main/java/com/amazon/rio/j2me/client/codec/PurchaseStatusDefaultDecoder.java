/*
 * Decodes a PurchaseStatus as four optional fields, nextStep, status, gcRemainingBalance and
 * message, read in that fixed order. Each field sits behind a null flag that is true when the
 * field was not sent. Status is a Vector of Strings, and the callback is not used.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.PurchaseStatus;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class PurchaseStatusDefaultDecoder implements Decoder {

    
    public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
        PurchaseStatus result = new PurchaseStatus();
        boolean isNull = false;
    
        // Reading the flag and skipping the payload keeps the stream aligned for the next field,
        // so the sender must write the flags in this same order.
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            Object obj = decoder.decode(dis, null);
            result.setNextStep((String)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance());
            Object obj = decoder.decode(dis, null);
            result.setStatus((Vector)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            Object obj = decoder.decode(dis, null);
            result.setGcRemainingBalance((String)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            Object obj = decoder.decode(dis, null);
            result.setMessage((String)(obj));
        }
    
    
    
        return result;
    }

}
