/*
 * Decodes a search response and streams it to the listener by field index instead of returning it:
 * SearchResultsCounts at 0, an array of SearchResult at 1, an array of octet arrays at 2, an
 * optional array of CategoryResult at 3 and an optional QueryDescriptor at 4. Each of the two
 * optional parts is led by a boolean flag that is true when it is absent. Array elements are
 * forwarded one by one with a path of field index and element position, and a null with an empty
 * path ends the stream.
 */
package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

public class SearchResultsDefaultDecoder implements Decoder {
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {
        final int [] fieldPath = new int [1];
        Decoder fieldDecoder;
        Object data;             

        // SearchResultsCounts
                fieldDecoder = new SearchResultsCountsDefaultDecoder();                        
        data = fieldDecoder.decode(dis, null);
        callback.receivedObject(data, fieldPath);
        fieldPath[0]++;            

        // array of SearchResult
        final class ArrayResponseListener implements StreamedResponseListener {
            private final int[] path = { fieldPath[0], -1 };
            public void aboutToReceiveArrayOfSize(int size, int[] path) {
                callback.aboutToReceiveArrayOfSize(size, fieldPath);
            }
            public void receivedObject(Object object, int[] path) {
                // only send back elements inside arrays
                if (path.length > 0) {                    
                    this.path[1] = path[0];
                    callback.receivedObject(object, this.path);
                }
            }
        };

        fieldDecoder = DefaultDecoder.getArrayInstance(new SearchResultDefaultDecoder());
        data = fieldDecoder.decode(dis, new ArrayResponseListener());
        callback.receivedObject(data, fieldPath);
        fieldPath[0]++;
            
 
        // array of octet arrays
        fieldDecoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getOctetArrayInstance());
        data = fieldDecoder.decode(dis, new ArrayResponseListener());
        callback.receivedObject(data, fieldPath);
        fieldPath[0]++;
            

        // boolean isNullCategoryResults
        boolean isNullCategoryResults = dis.readBoolean();

        if (!isNullCategoryResults) {
            // array of CategoryResult
            fieldDecoder = DefaultDecoder.getArrayInstance(new CategoryResultDefaultDecoder());
            // This listener is created while fieldPath[0] is 3, so its elements are reported as
            // {3, position}.
            data = fieldDecoder.decode(dis, new ArrayResponseListener());
            callback.receivedObject(data, fieldPath);
 
        }
            // The index advances whether or not the category results were present, so the
            // QueryDescriptor keeps index 4; when they are absent, the listener gets nothing for
            // index 3.
            fieldPath[0]++;
        

        // boolean isNullQueryDescriptor
        boolean isNullQueryDescriptor = dis.readBoolean();

        if (!isNullQueryDescriptor) {
            // QueryDescriptor
                        fieldDecoder = new QueryDescriptorDefaultDecoder();                        
            data = fieldDecoder.decode(dis, null);
            callback.receivedObject(data, fieldPath);
                        
        }
            fieldPath[0]++;
        
      callback.receivedObject(null, new int[] {});
      return null;
    }
}
