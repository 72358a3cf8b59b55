/*
 * Decodes an offer listings response by streaming its parts to the listener rather than building a
 * result, and returns null. Field 0 is a PrimeOneClickStatus decoded whole. Field 1 is an array of
 * offer listings, reported element by element and then as one object. An empty path finally marks
 * the end. The callback is called without a null check.
 */
package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

public class OfferListingsResponseDefaultDecoder implements Decoder 
{
    public Object decode(DataInputStream in, final StreamedResponseListener callback) throws IOException 
    {
        final int[] fieldPath = new int[1];

        {
            Decoder decoder;
            Object object;


            decoder = new PrimeOneClickStatusDefaultDecoder();
            object = decoder.decode(in, null);
            callback.receivedObject(object, fieldPath);
        }


        fieldPath[0]++;
        {
            Decoder decoder;
            Object object;


            decoder = DefaultDecoder.getArrayInstance(new OfferListingDefaultDecoder());


            // Turns element events into two-level paths: an element with arrayPath {2} is
            // forwarded as {1, 2}, meaning field 1, element 2. Events with an empty arrayPath are
            // dropped. One path array is reused for every element, so a listener that keeps it
            // must copy it.
            final class ArrayResponseListener implements StreamedResponseListener {
                private final int[] path = new int[] {fieldPath[0], -1};

                public void aboutToReceiveArrayOfSize(int size, int[] arrayPath) {
                    callback.aboutToReceiveArrayOfSize(size, fieldPath);
                }

                public void receivedObject(Object object, int[] arrayPath) {
                    if (arrayPath.length > 0) {
                        this.path[1] = arrayPath[0];
                        callback.receivedObject(object, this.path);
                    }
                }
            };
            object = decoder.decode(in, new ArrayResponseListener());
            callback.receivedObject(object, fieldPath);

        }


        fieldPath[0]++;
        // fieldPath now holds 2, but the empty path passed here is what signals that the response
        // is complete.
        callback.receivedObject(null, new int[0]);
        return null;
    }

}
