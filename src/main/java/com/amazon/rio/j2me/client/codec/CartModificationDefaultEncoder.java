/*
 * Writes one cart modification to the output stream as item id, ASIN, old quantity, new quantity
 * and saved flag, in that order and with no presence flags, so every field is always written.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CartModification;

import java.io.DataOutputStream;
import java.io.IOException;

public class CartModificationDefaultEncoder implements Encoder {

    @Override
    public void encode(final Object obj, final DataOutputStream dos) throws IOException {
        CartModification record = (CartModification) obj;
        Encoder fieldEncoder;

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getItemId(), dos);

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getAsin(), dos);

        // The quantities are primitive ints boxed for the integer encoder; the range covers every
        // int value, so no quantity falls out of bounds.
        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getOldQuantity()), dos);

        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getNewQuantity()), dos);

        fieldEncoder = DefaultEncoder.getBooleanInstance();
        fieldEncoder.encode((record.getIsSavedItem() ? Boolean.TRUE : Boolean.FALSE), dos);

    }
}
