/*
 * Writes an ImageRequest as three optional strings: image name, asin and client id, in that order.
 * Each is preceded by a boolean that is true when the value is null. Only a non-null value is
 * followed by its string encoding, so an all-null request becomes three true booleans.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ImageRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class ImageRequestDefaultEncoder implements Encoder {

    public void encode(Object objectIn, DataOutputStream out) throws IOException {
        ImageRequest data = (ImageRequest) objectIn;
        boolean isNull;
        Encoder encoder = null;

        // Struct ImageRequest
        // Member: imageName
        isNull = (data.getImageName() == null);
        out.writeBoolean(isNull);
        if (!isNull) {
            encoder = DefaultEncoder.getStringInstance();
            encoder.encode(data.getImageName(), out);
        }

        // Member: asin
        isNull = (data.getAsin() == null);
        out.writeBoolean(isNull);
        if (!isNull) {
            encoder = DefaultEncoder.getStringInstance();
            encoder.encode(data.getAsin(), out);
        }

        // Member: clientId
        isNull = (data.getClientId() == null);
        out.writeBoolean(isNull);
        if (!isNull) {
            encoder = DefaultEncoder.getStringInstance();
            encoder.encode(data.getClientId(), out);
        }
    }
}
