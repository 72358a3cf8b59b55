package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.InitiateTradeInOrderRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Encodes InitiateTradeInOrderRequest, a struct with no members, so nothing is written to the
 * stream.
 */
public class InitiateTradeInOrderRequestDefaultEncoder implements Encoder {

    public void encode(Object objectIn, DataOutputStream out) throws IOException {
        // The cast still throws ClassCastException if a different object is passed.
        InitiateTradeInOrderRequest data = (InitiateTradeInOrderRequest) objectIn;

        // Struct InitiateTradeInOrderRequest
    }
}
