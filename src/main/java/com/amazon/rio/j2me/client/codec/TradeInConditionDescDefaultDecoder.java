package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Provides default decoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.TradeInConditionDesc</code>.</p>
 */
public class TradeInConditionDescDefaultDecoder implements Decoder {

    /**
     * <p>Decodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.TradeInConditionDesc</code>.</p>
     *
     * @param dis The <code>DataInputStream</code> from which the object should be read.
     * @param callback A <code>StreamedResponseListener</code> to receive streamed responses.
     */
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {

        // Key and description are both mandatory strings with no flags, read in this order. The
        // callback is not used, and neither field can be left unset.
        com.amazon.rio.j2me.client.services.mShop.TradeInConditionDesc record = new com.amazon.rio.j2me.client.services.mShop.TradeInConditionDesc();
        Decoder fieldDecoder = null;
        Object data = null;

        fieldDecoder = DefaultDecoder.getStringInstance();
        data = fieldDecoder.decode(dis, null);
        record.setConditionDescriptionKey((String) data);

        data = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setConditionDescription((String) data);

        return record;

    }

}
