/*
 * Reads a similar-items response from the stream as four fields in fixed order: a total count, an
 * array of search results, an array of octet arrays, and a key-value pair. Without a listener, it
 * fills a new record and returns it. With a listener, it builds no record, reports each field and
 * array element as it is read, and returns null. The one-element array fieldPath holds the index
 * of the field being read and is advanced after each field, so listener positions follow field
 * order 0 to 3.
 */
package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * <p>Provides default decoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.SimilarItemsResponse</code>.</p>
 */
public class SimilarItemsResponseDefaultDecoder implements Decoder {

    /**
     * <p>Decodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.SimilarItemsResponse</code>.</p>
     *
     * @param dis The <code>DataInputStream</code> from which the object should be read.
     * @param callback A <code>StreamedResponseListener</code> to receive streamed responses.
     */
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {

        // The record exists only when no listener is given. Every later setter call is guarded on
        // it, so in streaming mode the final event carries this null.
        com.amazon.rio.j2me.client.services.mShop.SimilarItemsResponse record = null;
        if (callback == null) {
            record = new com.amazon.rio.j2me.client.services.mShop.SimilarItemsResponse();
        }
        Decoder fieldDecoder = null;
        // This array is handed to the listener by reference and changed afterwards, so a listener
        // that keeps it sees later indices, not the one current at the call.
        final int[] fieldPath = new int[1];
        Object data = null;

        fieldDecoder = DefaultDecoder.getIntegerInstance(-2147483648, 2147483647);
        data = fieldDecoder.decode(dis, null);
        if (record != null) {
            record.setTotalCount((Integer) data);
        }
        if (callback != null) {
            callback.receivedObject(data, fieldPath);
        }
        ++fieldPath[0];

        fieldDecoder = DefaultDecoder.getArrayInstance(new SearchResultDefaultDecoder());
        data = fieldDecoder.decode(dis, (callback == null) ? null : new StreamedResponseListener() {
            // Captures the field index when the listener is created, here 1, so the increment
            // above must come first. The second slot is overwritten for each element, so one array
            // serves all element events.
            private final int[] path = new int[] { fieldPath[0], -1 };
            public void aboutToReceiveArrayOfSize(int size, int[] p) {
                callback.aboutToReceiveArrayOfSize(size, fieldPath);
            }
            public void receivedObject(Object obj, int[] p) {
                // Events with an empty position are dropped. An element reported with p = {2} is
                // forwarded as {1, 2}, the third element of field 1.
                if (p.length > 0) {
                    path[1] = p[0];
                    callback.receivedObject(obj, path);
                }
            }
        });
        if (record != null) {
            record.setItems((Vector) data);
        }
        if (callback != null) {
            callback.receivedObject(data, fieldPath);
        }
        ++fieldPath[0];

        fieldDecoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getOctetArrayInstance());
        data = fieldDecoder.decode(dis, (callback == null) ? null : new StreamedResponseListener() {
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
        if (record != null) {
            record.setThumbnails((Vector) data);
        }
        if (callback != null) {
            callback.receivedObject(data, fieldPath);
        }
        ++fieldPath[0];

        fieldDecoder = new KeyValuePairDefaultDecoder();
        data = fieldDecoder.decode(dis, null);
        if (record != null) {
            record.setDatasetInfo((com.amazon.rio.j2me.client.services.mShop.KeyValuePair) data);
        }
        if (callback != null) {
            callback.receivedObject(data, fieldPath);
        }
        ++fieldPath[0];

        if (callback != null) {
            callback.receivedObject(record, new int[] { });
        }

        return record;
    }

}
