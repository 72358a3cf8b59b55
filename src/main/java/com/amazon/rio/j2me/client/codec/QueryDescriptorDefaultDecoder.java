/*
 * Reads a QueryDescriptor as a query-type string followed by an array of strings, in the order
 * QueryDescriptorDefaultEncoder writes them.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.QueryDescriptor;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class QueryDescriptorDefaultDecoder implements Decoder {

    public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
        QueryDescriptor result = new QueryDescriptor();
        Decoder decoder = null;
        Object obj = null;

        // No null flag is read before either field, unlike the optional fields in the other
        // decoders, so both are read unconditionally.
        decoder = DefaultDecoder.getStringInstance();
        obj = decoder.decode(dis, null);
        result.setQueryType((String)(obj));

        decoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance());
        obj = decoder.decode(dis, null);
        result.setQueryData((Vector)(obj));

        return result;
    }

}
