/*
 * Builds an Item from a binary stream by reading its fields in a fixed order: asin, title, status
 * strings, item id, line item id, price, quantity, merchant info, image url, binding and by-line.
 * Every field except quantity is preceded by a boolean that is true when the field is absent, and
 * then nothing more is read for it and its setter is not called. Fields carry no tags, so the
 * order must match the sender exactly.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Item;
import com.amazon.rio.j2me.client.services.mShop.MerchantInfo;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class ItemDefaultDecoder implements Decoder {

    /**
     * The callback is never used; nested decoders are always passed null.
     */
    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        Item data = new Item();
        Object returnObject = null;
        Decoder decoder = null;
    
        // Start Item.asin
        boolean isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setAsin((String)returnObject);
        }

        // Start Item.title
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setTitle((String)returnObject);
        }

        // Start Item.status
        isNull = in.readBoolean();
        if (!isNull) {
            // The status list is decoded by an array decoder wrapping the shared string decoder
            // and stored as a Vector.
            decoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance());
            returnObject = decoder.decode(in, null);
            data.setStatus((Vector)returnObject);
        }

        // Start Item.itemId
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setItemId((String)returnObject);
        }

        // Start Item.lineItemId
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setLineItemId((String)returnObject);
        }

        // Start Item.price
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setPrice((String)returnObject);
        }
        // Quantity is read without a null flag, so the bytes after price are always an integer.
        // For example, when asin through price are all absent, the stream begins with six true
        // booleans and then the quantity.
        decoder = DefaultDecoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE);
        returnObject = decoder.decode(in, null);
        data.setQuantity((Integer)returnObject);

        // Start Item.merchantInfo
        isNull = in.readBoolean();
        if (!isNull) {
            // Merchant info is decoded inline by its own struct decoder, between quantity and the
            // image url flag.
            decoder = new MerchantInfoDefaultDecoder();
            returnObject = decoder.decode(in, null);
            data.setMerchantInfo((MerchantInfo)returnObject);
        }

        // Start Item.imageUrl
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setImageUrl((String)returnObject);
        }

        // Start Item.binding
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setBinding((String)returnObject);
        }

        // Start Item.byLine
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setByLine((String)returnObject);
        }
        return data;
    }
}
