package com.amazon.rio.j2me.client.codec;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * <p>Provides default encoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.TradeInListModifyRequest</code>.</p>
 */
public class TradeInListModifyRequestDefaultEncoder implements Encoder {

    /**
     * <p>Encodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.TradeInListModifyRequest</code>.</p>
     *
     * @param o The object to encode.
     * @param dos The <code>DataOutputStream</code> onto which the object should be encoded.
     */
    public void encode(Object o, DataOutputStream dos) throws IOException {

        // The request is just the list of update items, written as one array. Its elements are
        // encoded by TradeInListUpdateItemDefaultEncoder.
        com.amazon.rio.j2me.client.services.mShop.TradeInListModifyRequest record = (com.amazon.rio.j2me.client.services.mShop.TradeInListModifyRequest) o;
        Encoder fieldEncoder = null;

        fieldEncoder = DefaultEncoder.getArrayInstance(new TradeInListUpdateItemDefaultEncoder());
        fieldEncoder.encode(record.getList(), dos);

    }

}
