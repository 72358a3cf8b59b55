/*
 * Decodes a categorized deals response in streaming style: instead of building a record, it
 * reports each decoded value to the callback under a path of field indexes and returns null. Field
 * 0 is an optional array of category deals; its elements are forwarded one by one, and then the
 * whole array is reported. Field 1 is an optional int. A null value with an empty path marks the
 * end.
 */
package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

public class CategorizedDealsResponseDefaultDecoder implements Decoder {

    @Override
    public Object decode(final DataInputStream dis, final StreamedResponseListener callback) throws IOException {
        boolean isAbsent;
        Object value;
        Decoder fieldDecoder;
        // This is a single-slot counter for the current field index; it advances even past absent
        // fields, so the int is always reported at path {1}. The listener receives this same array
        // instance each time.
        int[] fieldPath = new int[1];

        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getArrayInstance(new CategoryDealsDefaultDecoder());

            // Forwards each array element to the callback under the path {field, index}
            StreamedResponseListener responseListener = new StreamedResponseListener() {
                private final int[] path = { fieldPath[0], -1 };

                @Override
                public void aboutToReceiveArrayOfSize(final int size, final int[] path) {
                    callback.aboutToReceiveArrayOfSize(size, fieldPath);
                }

                @Override
                public void receivedObject(final Object data, final int[] path) {
                    // Notifications with an empty path are dropped and not forwarded.
                    if (path.length > 0) {
                        this.path[1] = path[0];
                        callback.receivedObject(data, this.path);
                    }
                }
            };
            value = fieldDecoder.decode(dis, responseListener);

            callback.receivedObject(value, fieldPath);
        }

        fieldPath[0]++;
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            value = fieldDecoder.decode(dis, null);

            callback.receivedObject(value, fieldPath);
        }
        fieldPath[0]++;

        callback.receivedObject(null, new int[0]);
        return null;
    }
}
