/*
 * Encodes a GetSubscriptionStatusRequest as its single subscriptionPlan value. The primitive is
 * wrapped into an Integer and written by DefaultEncoder's enum encoder, built with argument 1,
 * with no null flag.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.GetSubscriptionStatusRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class GetSubscriptionStatusRequestDefaultEncoder implements Encoder
{
    public void encode( Object obj, DataOutputStream outputStream ) throws IOException
    {
        GetSubscriptionStatusRequest argument = (GetSubscriptionStatusRequest) obj;

    	Encoder simpleClassEncoder_0 
    		= DefaultEncoder.getEnumInstance( 1 );
    		    	
        // subscriptionPlan
    	simpleClassEncoder_0.encode( new Integer(argument.getSubscriptionPlan()), outputStream );
    	
    }
}
