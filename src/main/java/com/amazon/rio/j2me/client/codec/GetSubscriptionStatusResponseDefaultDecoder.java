/*
 * Decodes a GetSubscriptionStatusResponse from a single value read by DefaultDecoder's enum
 * decoder, built with argument 6.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.GetSubscriptionStatusResponse;

import java.io.DataInputStream;
import java.io.IOException;

public class GetSubscriptionStatusResponseDefaultDecoder implements Decoder
{
    public Object decode( DataInputStream inputStream, StreamedResponseListener listener ) throws IOException
    {
        Object result = null;

        GetSubscriptionStatusResponse retval = new GetSubscriptionStatusResponse();
        
        // setup our ( repeatable to save on garbage collection ) slave decoders for classes and arrays
        Decoder simpleClassDecoder_0 
            = DefaultDecoder.getEnumInstance( 6 );
        
        // subscriptionStatus
        result = simpleClassDecoder_0.decode( inputStream, null );
        // The result is cast to Integer, so any other type from the decoder throws
        // ClassCastException here. No null flag comes before the value, so it is always read.
        retval.setSubscriptionStatus( (Integer) result );
        return retval;
    }

    
}
