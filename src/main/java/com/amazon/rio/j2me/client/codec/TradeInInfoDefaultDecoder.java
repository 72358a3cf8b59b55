package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * <p>Provides default decoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.TradeInInfo</code>.</p>
 */
public class TradeInInfoDefaultDecoder implements Decoder {

    /**
     * <p>Decodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.TradeInInfo</code>.</p>
     *
     * @param dis The <code>DataInputStream</code> from which the object should be read.
     * @param callback A <code>StreamedResponseListener</code> to receive streamed responses.
     */
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {

        // All three fields are mandatory and read in this order: display price, basic product
        // through its own decoder, then the offers array. None has a presence flag, so a nested
        // decoder that reads too much or too little misaligns everything that follows.
        com.amazon.rio.j2me.client.services.mShop.TradeInInfo record = new com.amazon.rio.j2me.client.services.mShop.TradeInInfo();
        Decoder fieldDecoder = null;
        Object data = null;

        fieldDecoder = DefaultDecoder.getStringInstance();
        data = fieldDecoder.decode(dis, null);
        record.setDisplayPrice((String) data);

        fieldDecoder = new BasicProductInfoDefaultDecoder();
        data = fieldDecoder.decode(dis, null);
        record.setBasicProduct((com.amazon.rio.j2me.client.services.mShop.BasicProductInfo) data);

        data = DefaultDecoder.getArrayInstance(new TradeInOfferDefaultDecoder()).decode(dis, null);
        record.setOffers((Vector) data);

        return record;

    }

}
