/*
 * Reads an AdvSearchResponse from the stream and streams its parts to a listener instead of
 * building an object. The decoded results record and the pages array are each passed to the
 * callback, tagged with a field path. Index 0 is result and index 1 is pages, and single elements
 * of the pages array come as the pair {1, elementIndex}. A final call with a null object and an
 * empty path marks the end, and the method always returns null.
 */
package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Default Decoder Class for AdvSearchResponse
 */
public class AdvSearchResponseDefaultDecoder implements Decoder
{

    /**
     * The callback must be non-null, since the end marker is sent to it even when both fields are
     * absent.
     */
    public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException
    {
        // A one-element path shared by the result and pages deliveries. Its index is advanced
        // after each field whether or not the field was present, so pages is always tagged 1 even
        // when result is missing.
        int[] fieldPath = new int[1];
        // result
        Object data;
        boolean nullValue = dis.readBoolean();
        
        if (!nullValue){
            Decoder d = new AdvSearchResultsDefaultDecoder();
            data = d.decode(dis, null);
            callback.receivedObject(data, fieldPath);
        }
        fieldPath[0]++;

        // pages
        nullValue = dis.readBoolean();
        
        // Start array --------------------
        if (!nullValue){
            Decoder d = DefaultDecoder.getArrayInstance(DefaultDecoder.getOctetArrayInstance());
            
            // Setup a listener that "fixes" the jagged array to be correct
            final class ArrayResponseListener implements StreamedResponseListener
            {
                /**
                 * Built after the index has moved on, so its first slot holds 1, the pages field.
                 * The second slot is overwritten for each element, and the same array instance is
                 * passed on every time.
                 */
                private final int[] path = new int[]{fieldPath[0], -1};
                public void aboutToReceiveArrayOfSize(int size, int[] path2)
                {
                    // Reports the array size under the field path {1} rather than the inner
                    // decoder's own path.
                    callback.aboutToReceiveArrayOfSize(size, fieldPath);
                }
            
                public void receivedObject(Object obj, int[] path2)
                {
                    // Element notices that carry an empty path are dropped, so only notices with
                    // an element position reach the outer callback.
                    if (path2.length > 0)
                    {
                        this.path[1] = path2[0]; // the base path + the jagged array position
                        callback.receivedObject(obj, path);
                    }
                }
            }
            
            ArrayResponseListener arrayListener = new ArrayResponseListener();
            data = d.decode(dis, arrayListener);
            // After the per-element notices, the whole decoded array is also delivered once under
            // {1}.
            callback.receivedObject(data, fieldPath);
            
        } // end if
        // End array ----------------------
        fieldPath[0]++;

        // The empty path tells the listener that the response is complete.
        callback.receivedObject(null, new int[0]);
        return null;
    }
}
