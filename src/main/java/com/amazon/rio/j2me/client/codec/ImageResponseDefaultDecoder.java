/*
 * Builds an ImageResponse from a binary stream: the image bytes, then the client id. Each is
 * preceded by a boolean that is true when the field is absent. An absent field is not read
 * further, and its setter is not called.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ImageResponse;

import java.io.DataInputStream;
import java.io.IOException;

public class ImageResponseDefaultDecoder implements Decoder {

    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        ImageResponse data = new ImageResponse();
        Object returnObject = null;
        Decoder decoder = null;
    
        // Start ImageResponse.image
        boolean isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getOctetArrayInstance();
            returnObject = decoder.decode(in, null);
            data.setImage((byte[])returnObject);
        }

        // Start ImageResponse.clientId
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setClientId((String)returnObject);
        }
        return data;
    }
}
