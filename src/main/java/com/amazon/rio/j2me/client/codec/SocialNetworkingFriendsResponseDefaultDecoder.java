/*
 * Reads a social-networking friends response, a total count followed by an array of person
 * results, purely as a stream of listener events. No record is built and null is always returned.
 * The listener is required: it is called without a null check, so a null one fails with
 * NullPointerException once the count has been read.
 */
package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Provides default decoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.SocialNetworkingFriendsResponse</code>.</p>
 */
public class SocialNetworkingFriendsResponseDefaultDecoder implements Decoder {

    /**
     * <p>Decodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.SocialNetworkingFriendsResponse</code>.</p>
     *
     * @param dis The <code>DataInputStream</code> from which the object should be read.
     * @param callback A <code>StreamedResponseListener</code> to receive streamed responses.
     */
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {

        Decoder fieldDecoder = null;
        final int[] fieldPath = new int[1];
        Object data = null;

        fieldDecoder = DefaultDecoder.getIntegerInstance(-2147483648, 2147483647);
        data = fieldDecoder.decode(dis, null);
        callback.receivedObject(data, fieldPath);
        ++fieldPath[0];

        fieldDecoder = DefaultDecoder.getArrayInstance(new PersonResultDefaultDecoder());
        data = fieldDecoder.decode(dis, new StreamedResponseListener() {
            // Element events go out as {1, index}, so the first person reported with p = {0} is
            // sent as {1, 0}. The same array is reused for every element.
            private final int[] path = new int[] { fieldPath[0], -1 };
            public void aboutToReceiveArrayOfSize(int size, int[] p) {
                callback.aboutToReceiveArrayOfSize(size, fieldPath);
            }
            public void receivedObject(Object obj, int[] p) {
                if (p.length > 0) {
                    path[1] = p[0];
                    callback.receivedObject(obj, path);
                }
            }
        });
        callback.receivedObject(data, fieldPath);
        ++fieldPath[0];

        // A null object with an empty position is the last event sent, after both fields.
        callback.receivedObject(null, new int[] { });

        return null;
    }

}
