/*
 * Writes an ImagesRequest: an optional maximum image dimension, then an optional list of image
 * requests, each behind a boolean that is true when null. The list goes to an array encoder
 * wrapping ImageRequestDefaultEncoder, so every element is written in that encoder's three-flag
 * layout.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ImagesRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class ImagesRequestDefaultEncoder implements Encoder {

    public void encode(Object objectIn, DataOutputStream out) throws IOException {
        ImagesRequest data = (ImagesRequest) objectIn;
        boolean isNull;
        Encoder encoder = null;

        // Struct ImagesRequest
        // Member: maxImageDimension
        isNull = (data.getMaxImageDimension() == null);
        out.writeBoolean(isNull);
        if (!isNull) {
            encoder = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE);
            encoder.encode(data.getMaxImageDimension(), out);
        }

        // Member: imageRequests
        isNull = (data.getImageRequests() == null);
        out.writeBoolean(isNull);
        if (!isNull) {
            encoder = DefaultEncoder.getArrayInstance(new ImageRequestDefaultEncoder());
            encoder.encode(data.getImageRequests(), out);
        }
    }
}
