/*
 * Request type with no fields, encoded by InitiateTradeInOrderRequestDefaultEncoder.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class InitiateTradeInOrderRequest {
    
}
