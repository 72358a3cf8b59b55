/*
 * Decodes a GetTradeInShippersResponse that holds a list of valid shippers, with each element read
 * by TradeInShipperDefaultDecoder inside DefaultDecoder's array decoder.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.GetTradeInShippersResponse;

import java.io.DataInputStream;
import java.io.IOException;

public class GetTradeInShippersResponseDefaultDecoder implements Decoder
{
    public Object decode( DataInputStream inputStream, StreamedResponseListener listener ) throws IOException
    {
        Object result = null;

        GetTradeInShippersResponse retval = new GetTradeInShippersResponse();
        
        // setup our ( repeatable to save on garbage collection ) slave decoders for classes and arrays
        Decoder simpleListDecoder_0 
            = DefaultDecoder.getArrayInstance( new TradeInShipperDefaultDecoder());
        
        // validShippers
        result = simpleListDecoder_0.decode( inputStream, null );
        // No null flag comes before the list, so it is always read; the listener parameter is
        // ignored.
        retval.setValidShippers( (java.util.Vector) result );
        return retval;
    }

    
}
