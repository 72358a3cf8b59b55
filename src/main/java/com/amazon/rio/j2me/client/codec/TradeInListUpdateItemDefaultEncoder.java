package com.amazon.rio.j2me.client.codec;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * <p>Provides default encoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.TradeInListUpdateItem</code>.</p>
 */
public class TradeInListUpdateItemDefaultEncoder implements Encoder {

    /**
     * <p>Encodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.TradeInListUpdateItem</code>.</p>
     *
     * @param o The object to encode.
     * @param dos The <code>DataOutputStream</code> onto which the object should be encoded.
     */
    public void encode(Object o, DataOutputStream dos) throws IOException {

        // Unlike the addition request, quantity and condition id are mandatory here and written
        // without presence flags. There is no way to send either one as absent.
        com.amazon.rio.j2me.client.services.mShop.TradeInListUpdateItem record = (com.amazon.rio.j2me.client.services.mShop.TradeInListUpdateItem) o;
        Encoder fieldEncoder = null;

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getAsin(), dos);

        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648, 2147483647);
        fieldEncoder.encode(record.getQuantity(), dos);

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getConditionId(), dos);

    }

}
