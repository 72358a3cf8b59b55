/*
 * Decodes one trade-in item by reading its fields in a fixed order: quantity, maximum quantity,
 * selected condition id, price, an optional added date, basic product info, an array of trade-in
 * offers, and optional error messages. Only the date and the error messages carry a leading
 * presence flag, where true means absent. Every other field is read unconditionally. Nested
 * decoders receive no listener, so nothing is streamed and the filled record is returned.
 */
package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * <p>Provides default decoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.TradeInItem</code>.</p>
 */
public class TradeInItemDefaultDecoder implements Decoder {

    /**
     * <p>Decodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.TradeInItem</code>.</p>
     *
     * @param dis The <code>DataInputStream</code> from which the object should be read.
     * @param callback A <code>StreamedResponseListener</code> to receive streamed responses.
     */
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {

        com.amazon.rio.j2me.client.services.mShop.TradeInItem record = new com.amazon.rio.j2me.client.services.mShop.TradeInItem();
        Decoder fieldDecoder = null;
        boolean fieldAbsent = false;
        Object data = null;

        fieldDecoder = DefaultDecoder.getIntegerInstance(-2147483648, 2147483647);
        data = fieldDecoder.decode(dis, null);
        record.setQuantity((Integer) data);

        data = DefaultDecoder.getIntegerInstance(-2147483648, 2147483647).decode(dis, null);
        record.setMaxQuantity((Integer) data);

        record.setSelectedConditionId((String) DefaultDecoder.getStringInstance().decode(dis, null));

        data = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setPrice((String) data);

        // If the flag is true, the date is left unset and the next bytes are read as the product
        // info.
        fieldAbsent = dis.readBoolean();
        if (!fieldAbsent) {
            data = DefaultDecoder.getIntegerInstance(-2147483648, 2147483647).decode(dis, null);
            record.setDateAdded((Integer) data);
        }

        fieldDecoder = new BasicProductInfoDefaultDecoder();
        record.setBasicProduct((com.amazon.rio.j2me.client.services.mShop.BasicProductInfo) fieldDecoder.decode(dis, null));

        data = DefaultDecoder.getArrayInstance(new TradeInOfferDefaultDecoder()).decode(dis, null);
        record.setOffers((Vector) data);

        // Error messages arrive as an array of strings. When they are absent, the setter is not
        // called.
        fieldAbsent = dis.readBoolean();
        if (!fieldAbsent) {
            data = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance()).decode(dis, null);
            record.setErrorMessages((Vector) data);
        }

        return record;

    }

}
