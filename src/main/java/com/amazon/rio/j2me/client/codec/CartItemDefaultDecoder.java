/*
 * Reads one cart item record from the data stream field by field in a fixed order and returns it
 * as a populated CartItem. Unflagged fields are read directly with the shared string, integer,
 * boolean and array decoders. Each optional field is preceded by a boolean that is true when the
 * field was left out. Fields carry no tags, so the sequence of reads is itself the wire format and
 * must match the sending side exactly. The callback is not used, and nested decoders receive null.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CartItem;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class CartItemDefaultDecoder implements Decoder {

    @Override
    public Object decode(final DataInputStream dis, final StreamedResponseListener callback) throws IOException {
        // The record starts empty and each setter fills one field; an optional field whose flag
        // says absent is never set and keeps whatever default CartItem gives it.
        CartItem record = new CartItem();
        Decoder fieldDecoder;
        boolean isAbsent;
        Object value;

        // Four strings come in a row: item id, offer id, ASIN and title; since strings are
        // untagged, swapping any two of these reads would assign values to the wrong setters.
        fieldDecoder = DefaultDecoder.getStringInstance();
        value = fieldDecoder.decode(dis, null);
        record.setItemId((String) value);

        fieldDecoder = DefaultDecoder.getStringInstance();
        value = fieldDecoder.decode(dis, null);
        record.setOfferId((String) value);

        fieldDecoder = DefaultDecoder.getStringInstance();
        value = fieldDecoder.decode(dis, null);
        record.setAsin((String) value);

        fieldDecoder = DefaultDecoder.getStringInstance();
        value = fieldDecoder.decode(dis, null);
        record.setTitle((String) value);

        // A true flag means the short description was not sent, so nothing more is read for it and
        // the next read is the price.
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getStringInstance();
            value = fieldDecoder.decode(dis, null);
            record.setShortDescription((String) value);
        }

        fieldDecoder = DefaultDecoder.getStringInstance();
        value = fieldDecoder.decode(dis, null);
        record.setPrice((String) value);

        // Quantity uses the full 32-bit signed range, Integer.MIN_VALUE to Integer.MAX_VALUE, so
        // these bounds exclude no int value; the result is cast to Integer.
        fieldDecoder = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
        value = fieldDecoder.decode(dis, null);
        record.setQuantity((Integer) value);

        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            // Messages arrive as an array whose elements are each read by the string decoder, and
            // the result is a Vector.
            fieldDecoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance());
            value = fieldDecoder.decode(dis, null);
            record.setMessages((Vector) value);
        }

        // The two booleans after messages have no flag and are read whether or not messages was
        // present.
        fieldDecoder = DefaultDecoder.getBooleanInstance();
        value = fieldDecoder.decode(dis, null);
        record.setIsSavedItem((Boolean) value);

        fieldDecoder = DefaultDecoder.getBooleanInstance();
        value = fieldDecoder.decode(dis, null);
        record.setIsQuantityEditable((Boolean) value);

        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getStringInstance();
            value = fieldDecoder.decode(dis, null);
            record.setPoints((String) value);
        }

        // Expiry time is optional and, when present, is read as a full-range int, the same as
        // quantity.
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            value = fieldDecoder.decode(dis, null);
            record.setMsToExpiry((Integer) value);
        }

        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getStringInstance();
            value = fieldDecoder.decode(dis, null);
            record.setImageUrl((String) value);
        }

        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getStringInstance();
            value = fieldDecoder.decode(dis, null);
            record.setByLine((String) value);
        }

        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getStringInstance();
            value = fieldDecoder.decode(dis, null);
            record.setShippingCharge((String) value);
        }

        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getBooleanInstance();
            value = fieldDecoder.decode(dis, null);
            record.setEligibleForPrimeShipping((Boolean) value);
        }

        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getBooleanInstance();
            value = fieldDecoder.decode(dis, null);
            record.setEligibleForSuperSaverShipping((Boolean) value);
        }

        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getStringInstance();
            value = fieldDecoder.decode(dis, null);
            record.setBinding((String) value);
        }

        // If the stream ends at a flag, readBoolean throws EOFException, an IOException, before
        // this point is reached.
        return record;
    }
}
