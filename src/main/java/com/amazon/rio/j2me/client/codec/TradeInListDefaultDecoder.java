/*
 * Decodes a trade-in list into a new record that is returned. It reads an array of items (each
 * read by the trade-in item decoder), a total price, an array of condition descriptions, optional
 * error messages, and a submit flag. No listener is passed to any nested decoder.
 */
package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * <p>Provides default decoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.TradeInList</code>.</p>
 */
public class TradeInListDefaultDecoder implements Decoder {

    /**
     * <p>Decodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.TradeInList</code>.</p>
     *
     * @param dis The <code>DataInputStream</code> from which the object should be read.
     * @param callback A <code>StreamedResponseListener</code> to receive streamed responses.
     */
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {

        com.amazon.rio.j2me.client.services.mShop.TradeInList record = new com.amazon.rio.j2me.client.services.mShop.TradeInList();
        Decoder fieldDecoder = null;
        boolean fieldAbsent = false;
        Object data = null;

        fieldDecoder = DefaultDecoder.getArrayInstance(new TradeInItemDefaultDecoder());
        data = fieldDecoder.decode(dis, null);
        record.setItems((Vector) data);

        data = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setTotalPrice((String) data);

        data = DefaultDecoder.getArrayInstance(new TradeInConditionDescDefaultDecoder()).decode(dis, null);
        record.setConditionDescByKey((Vector) data);

        // True here means the error messages are absent and nothing is read for them.
        fieldAbsent = dis.readBoolean();
        if (!fieldAbsent) {
            data = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance()).decode(dis, null);
            record.setErrorMessages((Vector) data);
        }

        // Unlike the presence flags above, this boolean is a field value, and it is always read
        // and stored.
        data = DefaultDecoder.getBooleanInstance().decode(dis, null);
        record.setOkayToSubmit((Boolean) data);

        return record;

    }

}
