/*
 * Returns a new, empty RateRecsResponse without reading from the stream or using the callback, so
 * no response bytes are consumed here.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.RateRecsResponse;

import java.io.DataInputStream;
import java.io.IOException;

public class RateRecsResponseDefaultDecoder implements Decoder {

    
    public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
        RateRecsResponse result = new RateRecsResponse();
    
    
    
        return result;
    }

}
