/*
 * Writes no bytes for the request. The cast is the only step, so an argument that is not a
 * GetTradeInListRequest throws ClassCastException.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.GetTradeInListRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class GetTradeInListRequestDefaultEncoder implements Encoder
{
    public void encode( Object obj, DataOutputStream outputStream ) throws IOException
    {
        GetTradeInListRequest argument = (GetTradeInListRequest) obj;

    	
    }
}
