/*
 * Builds a GiftOptionItem from a binary stream by reading four fields in a fixed order: line item
 * id, description, a list of gift options, then gift message. Each field is preceded by a boolean
 * that is true when the field is absent. In that case nothing more is read for it and its setter
 * is not called. The strings use the shared string decoder, and the gift options use an array
 * decoder wrapping GiftOptionDefaultDecoder.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.GiftOptionItem;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class GiftOptionItemDefaultDecoder implements Decoder {

    /**
     * The callback is never used, and every nested decoder is passed null.
     */
    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        GiftOptionItem data = new GiftOptionItem();
        Object returnObject = null;
        Decoder decoder = null;
    
        // Start GiftOptionItem.lineItemId
        boolean isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setLineItemId((String)returnObject);
        }

        // Start GiftOptionItem.desc
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setDesc((String)returnObject);
        }

        // Start GiftOptionItem.giftOption
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getArrayInstance(new GiftOptionDefaultDecoder());
            returnObject = decoder.decode(in, null);
            data.setGiftOption((Vector)returnObject);
        }

        // Start GiftOptionItem.giftMessage
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setGiftMessage((String)returnObject);
        }
        return data;
    }
}
