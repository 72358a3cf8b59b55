package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Streaming decoder: returns null and reports to the callback, which must not be null. Field 0 is
 * an optional array of deal slots, field 1 an optional array of deals; elements arrive under
 * {field, index}, each whole array under {field}, and an empty path ends the response.
 */
public class DealsResponseDefaultDecoder implements Decoder {

    @Override
    public Object decode(final DataInputStream dis, final StreamedResponseListener callback) throws IOException {
        final int[] fieldPath = new int[1];
        boolean isAbsent;
        Object value;
        Decoder fieldDecoder;

        // Forwards the elements of the current field's array under {field, index}.
        final class ArrayResponseListener implements StreamedResponseListener {
            private final int[] path = { fieldPath[0], -1 };

            public void aboutToReceiveArrayOfSize(int size, int[] np) {
                callback.aboutToReceiveArrayOfSize(size, fieldPath);
            }

            public void receivedObject(Object o, int[] np) {
                // The array's own end mark (empty path) is not forwarded.
                if (np.length > 0) {
                    path[1] = np[0];
                    callback.receivedObject(o, path);
                }
            }
        }

        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getArrayInstance(new DealSlotDefaultDecoder());
            value = fieldDecoder.decode(dis, new ArrayResponseListener());
            callback.receivedObject(value, fieldPath);
        }

        // Incremented even when the field is absent, so each field keeps a fixed index.
        fieldPath[0]++;
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            fieldDecoder = DefaultDecoder.getArrayInstance(new DealDefaultDecoder());
            value = fieldDecoder.decode(dis, new ArrayResponseListener());
            callback.receivedObject(value, fieldPath);
        }
        fieldPath[0]++;

        callback.receivedObject(null, new int[0]);
        return null;
    }
}
