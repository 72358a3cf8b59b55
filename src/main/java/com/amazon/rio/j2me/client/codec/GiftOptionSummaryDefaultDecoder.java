/*
 * Builds a GiftOptionSummary from a binary stream: order id, then the print-price flag, then a
 * list of gift option items. Each is read only when its preceding null marker is false. The read
 * order must match the sender's write order, because a skipped or extra read shifts every later
 * field.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.GiftOptionSummary;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class GiftOptionSummaryDefaultDecoder implements Decoder {

    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        GiftOptionSummary data = new GiftOptionSummary();
        Object returnObject = null;
        Decoder decoder = null;
    
        // Start GiftOptionSummary.orderId
        boolean isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setOrderId((String)returnObject);
        }

        // Start GiftOptionSummary.printPrice
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getBooleanInstance();
            returnObject = decoder.decode(in, null);
            // A present printPrice arrives as a Boolean object, while an absent one leaves
            // setPrintPrice uncalled rather than set to false.
            data.setPrintPrice((Boolean)returnObject);
        }

        // Start GiftOptionSummary.giftOptionItem
        isNull = in.readBoolean();
        if (!isNull) {
            // Each list element is read by a GiftOptionItemDefaultDecoder, with its own four
            // flagged fields.
            decoder = DefaultDecoder.getArrayInstance(new GiftOptionItemDefaultDecoder());
            returnObject = decoder.decode(in, null);
            data.setGiftOptionItem((Vector)returnObject);
        }
        return data;
    }
}
