/*
 * Reads a home response and hands each field to the listener as soon as it is decoded, with a path
 * naming the field, instead of building one object. The one-slot path is incremented after every
 * field, present or not, so the indices are fixed: 0 login data, 1 and 2 promo slots, 3 to 5
 * strings, 6 home items, 7 string list, 8 cart items, 9 notification. The callback must be
 * non-null.
 */
package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

public class HomeResponseDefaultDecoder implements Decoder {

    public Object decode(DataInputStream in, final StreamedResponseListener callback) throws IOException {
        Object returnObject = null;
        Decoder decoder = null;
        final int []path = new int[1];

        // Start HomeResponse.loginData
        boolean isNull = in.readBoolean();
        if (!isNull) {
            decoder = new LoginDataDefaultDecoder();
            returnObject = decoder.decode(in, null);
            callback.receivedObject(returnObject, path);
        }
        // The increment sits outside the if, so an absent field still uses up its index.
        path[0]++;

        isNull = in.readBoolean();
        if (!isNull) {
            decoder = new PromoSlotDefaultDecoder();
            returnObject = decoder.decode(in, null);
            callback.receivedObject(returnObject, path);
        }
        path[0]++;

        isNull = in.readBoolean();
        if (!isNull) {
            decoder = new PromoSlotDefaultDecoder();
            returnObject = decoder.decode(in, null);
            callback.receivedObject(returnObject, path);
        }
        path[0]++;

        isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            callback.receivedObject(returnObject, path);
        }
        path[0]++;

        isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            callback.receivedObject(returnObject, path);
        }
        path[0]++;

        isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            callback.receivedObject(returnObject, path);
        }
        path[0]++;
        // Reports array elements under the current field path with the element index appended
        class ArrayResponseListener implements StreamedResponseListener {
            final private int[] arrayPath = new int[2];
            ArrayResponseListener() {
                arrayPath[0] = path[0];
                arrayPath[1] = -1;
            }

            /**
             * The size is forwarded with the outer one-slot path naming the array field, and the
             * path passed in is ignored.
             */
            public void aboutToReceiveArrayOfSize(int size, int[] ignored) {
                callback.aboutToReceiveArrayOfSize(size, path);
            }

            /**
             * An inner path starting with 2 on the home item array is reported as [6, 2]. The same
             * two-slot array is overwritten for every element, and calls with an empty path are
             * dropped.
             */
            public void receivedObject(Object returnedObject, int[] path) {
                if (path.length > 0) {
                    this.arrayPath[1] = path[0];
                    callback.receivedObject(returnedObject, this.arrayPath);
                }
            }
        }

        decoder = DefaultDecoder.getArrayInstance(new HomeItemDefaultDecoder());
        returnObject = decoder.decode(in, new ArrayResponseListener());
        // After its elements have streamed out, the whole decoded array is also reported under the
        // one-slot field path.
        callback.receivedObject(returnObject, path);
        path[0]++;

        decoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance());
        returnObject = decoder.decode(in, new ArrayResponseListener());
        callback.receivedObject(returnObject, path);
        path[0]++;

        // Start HomeResponse.cartItems
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = new CartItemsDefaultDecoder();
            returnObject = decoder.decode(in, null);
            callback.receivedObject(returnObject, path);
        }
        path[0]++;

        // Start HomeResponse.notification
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = new NotificationDefaultDecoder();
            returnObject = decoder.decode(in, null);
            callback.receivedObject(returnObject, path);
        }
        path[0]++;
        // An empty path marks the end of the response; null is returned because every result went
        // to the listener.
        callback.receivedObject(null, new int[0]);
        return null;
    }
}
