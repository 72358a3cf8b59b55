package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Provides default decoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.TradeInOffer</code>.</p>
 */
public class TradeInOfferDefaultDecoder implements Decoder {

    /**
     * <p>Decodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.TradeInOffer</code>.</p>
     *
     * @param dis The <code>DataInputStream</code> from which the object should be read.
     * @param callback A <code>StreamedResponseListener</code> to receive streamed responses.
     */
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {

        // Condition id, UI string and price are mandatory and read in that order. Only the
        // condition description key is optional.
        com.amazon.rio.j2me.client.services.mShop.TradeInOffer record = new com.amazon.rio.j2me.client.services.mShop.TradeInOffer();
        Decoder fieldDecoder = null;
        boolean fieldAbsent = false;
        Object data = null;

        fieldDecoder = DefaultDecoder.getStringInstance();
        data = fieldDecoder.decode(dis, null);
        record.setConditionId((String) data);

        data = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setConditionUiString((String) data);

        data = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setPrice((String) data);

        // A true flag means absent, which leaves the key unset.
        fieldAbsent = dis.readBoolean();
        if (!fieldAbsent) {
            data = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setConditionDescriptionKey((String) data);
        }

        return record;

    }

}
