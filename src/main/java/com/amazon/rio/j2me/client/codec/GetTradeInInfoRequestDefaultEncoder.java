/*
 * Encodes a GetTradeInInfoRequest as a required asin string followed by an optional
 * returnConditionDescriptions boolean.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.GetTradeInInfoRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class GetTradeInInfoRequestDefaultEncoder implements Encoder
{
    public void encode( Object obj, DataOutputStream outputStream ) throws IOException
    {
        GetTradeInInfoRequest argument = (GetTradeInInfoRequest) obj;

    	Encoder simpleClassEncoder 
    		= DefaultEncoder.getStringInstance();
    	Encoder simpleClassEncoder_0 
    		= DefaultEncoder.getBooleanInstance();
    		    	
        // asin
    	simpleClassEncoder.encode( argument.getAsin(), outputStream );
    	

        // returnConditionDescriptions
        if( argument.getReturnConditionDescriptions() == null) {
          // the argument is null
          outputStream.writeBoolean( true );
        } else {
          // The value is written only after a false flag. A null returnConditionDescriptions
          // produces only the true flag, which DataOutputStream writes as a single byte.
          outputStream.writeBoolean( false );
          simpleClassEncoder_0.encode( argument.getReturnConditionDescriptions(), outputStream );
        }
        
    }
}
