/*
 * Decodes a list response and streams it to the listener instead of returning it: a 32-bit int at
 * field index 0, an array of RemembersItem at 1, and an array of octet arrays at 2, each delivered
 * whole through receivedObject with its index. Elements of both arrays are also forwarded as they
 * are decoded. A final receivedObject with null and an empty path marks the end, and the method
 * returns null, so callback must not be null.
 */
package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

public class RemembersItemListResponseDefaultDecoder implements Decoder {
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {
        final int [] fieldPath = new int [1];
        Decoder fieldDecoder;
        Object data;             

        // int
        fieldDecoder = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
        data = fieldDecoder.decode(dis, null);
        callback.receivedObject(data, fieldPath);
        fieldPath[0]++;            

        // array of RemembersItem
        final class ArrayResponseListener implements StreamedResponseListener {
            /**
             * Takes a snapshot of the field index when the listener is built; for example, the
             * listener for the item array holds {1, -1}, and the second slot is filled in for each
             * element.
             */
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

        fieldDecoder = DefaultDecoder.getArrayInstance(new RemembersItemDefaultDecoder());
        data = fieldDecoder.decode(dis, new ArrayResponseListener());
        callback.receivedObject(data, fieldPath);
        fieldPath[0]++;
            
 
        // array of octet arrays
        fieldDecoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getOctetArrayInstance());
        data = fieldDecoder.decode(dis, new ArrayResponseListener());
        callback.receivedObject(data, fieldPath);
        fieldPath[0]++;
            
      callback.receivedObject(null, new int[] {});
      return null;
    }
}
