/*
 * Decodes a barcode-search response by streaming each field to callback instead of building a
 * record. Each value is tagged with a path whose first entry is the field's position, 0 through 7
 * in read order. Nullable fields are led by a boolean that is true when the value is absent, and
 * an absent field produces no call. List elements are forwarded one by one with two-entry paths,
 * and a last call with an empty path marks the end.
 */
package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

public class BarcodeSearchResponseDefaultDecoder implements Decoder {

    /**
     * {@inheritDoc}
     */
    public Object decode(DataInputStream dis, StreamedResponseListener callback)
        throws IOException {
        // One array is shared by every top-level call and bumped before each field, so a listener
        // that keeps a path must copy it during the call.
        int[] fieldPath = new int[1];

        // Handle nullable field searchResult
        boolean isAbsent = dis.readBoolean();
        if (!isAbsent) {
            Decoder fieldDecoder = new SearchResultDefaultDecoder();
            Object data = fieldDecoder.decode(dis, null);
            callback.receivedObject(data, fieldPath);
        }
        
        // Handle nullable octet array field
        fieldPath[0]++;
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            Decoder fieldDecoder = DefaultDecoder.getOctetArrayInstance();
            Object data = fieldDecoder.decode(dis, null);
            callback.receivedObject(data, fieldPath);
        }
        
        // Handle primitive boolean field
        fieldPath[0]++;
        Decoder fieldDecoder = DefaultDecoder.getBooleanInstance();
        Object data = fieldDecoder.decode(dis, null);
        // This boolean has no presence flag and is always reported, so callback must not be null.
        callback.receivedObject(data, fieldPath);
        
        // Handle nullable string field
        fieldPath[0]++;
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            data = DefaultDecoder.getStringInstance().decode(dis, null);
            callback.receivedObject(data, fieldPath);
        }
        
        // Handle nullable field queryDescriptor
        fieldPath[0]++;
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            Decoder queryDescriptorDecoder = new QueryDescriptorDefaultDecoder();
            data = queryDescriptorDecoder.decode(dis, null);
            callback.receivedObject(data, fieldPath);
        }
        
        // Handle struct field counts
        fieldPath[0]++;
        Decoder  listDecoder = new SearchResultsCountsDefaultDecoder();
        data = listDecoder.decode(dis, null);
        callback.receivedObject(data, fieldPath);
        
        // Handle list field of search results
        fieldPath[0]++;
        listDecoder = DefaultDecoder.getArrayInstance(new SearchResultDefaultDecoder());
        
        final class ArrayResponseListener implements StreamedResponseListener {
            private final int[] path = {fieldPath[0], -1};
            public void aboutToReceiveArrayOfSize(int size, int[] path) {
                callback.aboutToReceiveArrayOfSize(size, fieldPath);
            }
            public void receivedObject(Object data, int[] path) {
                // Empty inner paths are dropped; an inner path starting with 3 inside list 6 is
                // forwarded as {6, 3}, reusing the same two-entry array for every element.
                if (path.length > 0) {
                    this.path[1] = path[0];
                    callback.receivedObject(data, this.path);
                }
            }
        }
        
        data = listDecoder.decode(dis, new ArrayResponseListener());
        callback.receivedObject(data, fieldPath);
        
        // Handle list field of octet arrays
        fieldPath[0]++;
        listDecoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getOctetArrayInstance());
        // A new listener is required because its path captures fieldPath[0] at construction, here
        // 7 instead of 6.
        data = listDecoder.decode(dis, new ArrayResponseListener());
        callback.receivedObject(data, fieldPath);
        
        fieldPath[0]++;
        // The method returns null because every value has already gone through callback.
        callback.receivedObject(null, new int[0]);
        return null;
    }
   
}
