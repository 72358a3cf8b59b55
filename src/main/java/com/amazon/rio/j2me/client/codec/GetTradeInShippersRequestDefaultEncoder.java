/*
 * Encodes a GetTradeInShippersRequest as a required addressId string followed by an optional
 * freeShippersOnly boolean.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.GetTradeInShippersRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class GetTradeInShippersRequestDefaultEncoder implements Encoder
{
    public void encode( Object obj, DataOutputStream outputStream ) throws IOException
    {
        GetTradeInShippersRequest argument = (GetTradeInShippersRequest) obj;

    	Encoder simpleClassEncoder 
    		= DefaultEncoder.getStringInstance();
    	Encoder simpleClassEncoder_0 
    		= DefaultEncoder.getBooleanInstance();
    		    	
        // addressId
    	simpleClassEncoder.encode( argument.getAddressId(), outputStream );
    	

        // freeShippersOnly
        if( argument.getFreeShippersOnly() == null) {
          // the argument is null
          outputStream.writeBoolean( true );
        } else {
          // The false flag comes before the boolean value, and a null freeShippersOnly is sent as
          // a lone true flag. addressId has no flag, so it goes to the string encoder even when it
          // is null.
          outputStream.writeBoolean( false );
          simpleClassEncoder_0.encode( argument.getFreeShippersOnly(), outputStream );
        }
        
    }
}
