package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CategoryResult;
import com.amazon.rio.j2me.client.services.mShop.Deal;
import com.amazon.rio.j2me.client.services.mShop.DealSlot;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Reads a deal slot: the slot info is required and has no flag; the categories array (of
 * CategoryResult) and the deal are optional, each behind a flag that is true when absent.
 */
public class DealSlotDefaultDecoder implements Decoder {

    @Override
    public Object decode(final DataInputStream dis, final StreamedResponseListener callback) throws IOException {
        DealSlot record = new DealSlot();
        Decoder fieldDecoder;
        boolean isAbsent;
        Object value;

        fieldDecoder = new CategoryResultDefaultDecoder();
        value = fieldDecoder.decode(dis, null);
        record.setSlotInfo((CategoryResult) value);

        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getArrayInstance(new CategoryResultDefaultDecoder());
            value = fieldDecoder.decode(dis, null);
            record.setCategories((Vector) value);
        }

        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = new DealDefaultDecoder();
            value = fieldDecoder.decode(dis, null);
            record.setDeal((Deal) value);
        }

        return record;
    }
}
