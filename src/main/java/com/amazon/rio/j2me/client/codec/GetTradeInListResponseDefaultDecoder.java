/*
 * Decodes a GetTradeInListResponse whose only field is a TradeInList, read by
 * TradeInListDefaultDecoder with no null flag in front of it.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.GetTradeInListResponse;

import java.io.DataInputStream;
import java.io.IOException;

public class GetTradeInListResponseDefaultDecoder implements Decoder
{
    public Object decode( DataInputStream inputStream, StreamedResponseListener listener ) throws IOException
    {
        Object result = null;

        GetTradeInListResponse retval = new GetTradeInListResponse();
        
        // setup our ( repeatable to save on garbage collection ) slave decoders for classes and arrays
        Decoder simpleClassDecoder
            = new TradeInListDefaultDecoder();
        
        // tradeInList
        result = simpleClassDecoder.decode( inputStream, null );
        // The listener is not passed on, so the nested list arrives as one finished object rather
        // than in streamed pieces.
        retval.setTradeInList( (com.amazon.rio.j2me.client.services.mShop.TradeInList) result );
        return retval;
    }

    
}
