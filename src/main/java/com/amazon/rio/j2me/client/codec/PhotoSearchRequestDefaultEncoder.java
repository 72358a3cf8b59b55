/*
 * Serializes a PhotoSearchRequest as a single octet array holding the image bytes. No presence
 * flag is written, so an image is expected on every request.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.PhotoSearchRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class PhotoSearchRequestDefaultEncoder implements Encoder 
{
    public void encode(Object object, DataOutputStream out) throws IOException {
        PhotoSearchRequest o = (PhotoSearchRequest) object;
        Encoder encoder;


        encoder = DefaultEncoder.getOctetArrayInstance();
        encoder.encode( o.getImage(), out);

    }
}
