/*
 * Decodes a GetPushNotificationsResponse that holds one field, a list of subscriptions, with each
 * element read by NotificationSubscriptionDefaultDecoder through DefaultDecoder's array decoder.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.GetPushNotificationsResponse;

import java.io.DataInputStream;
import java.io.IOException;

public class GetPushNotificationsResponseDefaultDecoder implements Decoder
{
    public Object decode( DataInputStream inputStream, StreamedResponseListener listener ) throws IOException
    {
        Object result = null;

        GetPushNotificationsResponse retval = new GetPushNotificationsResponse();
        
        // setup our ( repeatable to save on garbage collection ) slave decoders for classes and arrays
        Decoder simpleListDecoder_0 
            = DefaultDecoder.getArrayInstance( new NotificationSubscriptionDefaultDecoder());
        
        // subscriptions
        result = simpleListDecoder_0.decode( inputStream, null );
        // No null flag comes before the list, so the stream must always contain it; the listener
        // is not used.
        retval.setSubscriptions( (java.util.Vector) result );
        return retval;
    }

    
}
