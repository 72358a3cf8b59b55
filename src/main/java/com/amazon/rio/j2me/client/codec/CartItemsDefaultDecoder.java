/*
 * Reads a cart's item list and totals from the stream in fixed order: an unflagged array of cart
 * items, each decoded by CartItemDefaultDecoder, then the subtotal string, then optional messages
 * and points total. Each optional field sits behind a boolean that is true when the field is
 * absent.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CartItems;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class CartItemsDefaultDecoder implements Decoder {

    @Override
    public Object decode(final DataInputStream dis, final StreamedResponseListener callback) throws IOException {
        CartItems record = new CartItems();
        Decoder fieldDecoder;
        boolean isAbsent;
        Object value;

        // Every element goes through CartItemDefaultDecoder, so each element consumes that
        // decoder's whole field sequence before the next element begins.
        fieldDecoder = DefaultDecoder.getArrayInstance(new CartItemDefaultDecoder());
        value = fieldDecoder.decode(dis, null);
        record.setCartItem((Vector) value);

        fieldDecoder = DefaultDecoder.getStringInstance();
        value = fieldDecoder.decode(dis, null);
        record.setSubtotal((String) value);

        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance());
            value = fieldDecoder.decode(dis, null);
            record.setMessages((Vector) value);
        }

        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getStringInstance();
            value = fieldDecoder.decode(dis, null);
            record.setPointsTotal((String) value);
        }

        return record;
    }
}
