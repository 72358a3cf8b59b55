package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CreateTradeInRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The implementation of <code>Encoder</code> interface.
 */
public class CreateTradeInRequestDefaultEncoder implements Encoder {
    /**
     * Serializes a <code>com.amazon.rio.j2me.client.services.mShop.CreateTradeInRequest</code> object.
     * @param arg The object to serialize.
     * @param dos The output stream to be used during serialization.
     * @throws IOException an IOException occurred.
     */
    @Override
    public void encode(Object arg, DataOutputStream dos) throws IOException {
        // The request consists solely of its order options. No presence flag precedes them, so the
        // getter's value goes straight to TradeInOrderOptionsDefaultEncoder.
        CreateTradeInRequest cmd_request = (CreateTradeInRequest) arg;
        Encoder encoder01;
        encoder01 = new TradeInOrderOptionsDefaultEncoder();
        encoder01.encode(cmd_request.getOrderOptions(), dos);
    }
}
