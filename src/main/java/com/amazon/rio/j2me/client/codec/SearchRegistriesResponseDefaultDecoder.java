/*
 * Decodes a registry-search response and streams each part to the listener by field index: a
 * boolean at 0, a 32-bit int at 1, an array of PersonResult at 2 and an array of octet arrays at
 * 3. Elements of both arrays are also forwarded one at a time with a path of field index and
 * element position. After the last field the listener receives null with an empty path, and the
 * method returns null, so callback must not be null.
 */
package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

public class SearchRegistriesResponseDefaultDecoder implements Decoder {
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {
        final int [] fieldPath = new int [1];
        Decoder fieldDecoder;
        Object data;             

        // boolean
        fieldDecoder = DefaultDecoder.getBooleanInstance();
        data = fieldDecoder.decode(dis, null);
        callback.receivedObject(data, fieldPath);
        fieldPath[0]++;            

        // int
        fieldDecoder = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
        data = fieldDecoder.decode(dis, null);
        callback.receivedObject(data, fieldPath);
        fieldPath[0]++;            

        // array of PersonResult
        final class ArrayResponseListener implements StreamedResponseListener {
            private final int[] path = { fieldPath[0], -1 };
            public void aboutToReceiveArrayOfSize(int size, int[] path) {
                callback.aboutToReceiveArrayOfSize(size, fieldPath);
            }
            public void receivedObject(Object object, int[] path) {
                // only send back elements inside arrays
                if (path.length > 0) {                    
                    // One path array is reused per listener, and only the element slot is
                    // overwritten. For example, an element reported with inner path {5} reaches
                    // callback as {2, 5} for the PersonResult array.
                    this.path[1] = path[0];
                    callback.receivedObject(object, this.path);
                }
            }
        };

        fieldDecoder = DefaultDecoder.getArrayInstance(new PersonResultDefaultDecoder());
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
