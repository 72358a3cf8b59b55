/*
 * Writes a QueryDescriptor as its query type and then its query data, in the order
 * QueryDescriptorDefaultDecoder reads them back.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.QueryDescriptor;

import java.io.DataOutputStream;
import java.io.IOException;

public class QueryDescriptorDefaultEncoder implements Encoder {

    
    public void encode(Object obj, DataOutputStream dos) throws IOException {
        QueryDescriptor argument = (QueryDescriptor)(obj);
    
    
        Encoder encoder = DefaultEncoder.getStringInstance();
        encoder.encode(argument.getQueryType(), dos);
    
    
        // Query data is written as an array whose elements go through the string encoder, with no
        // null flag in front of it.
        encoder = DefaultEncoder.getArrayInstance(DefaultEncoder.getStringInstance());
        encoder.encode(argument.getQueryData(), dos);
    
    
    }

}
