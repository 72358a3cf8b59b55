/*
 * Decodes a recommended-items response field by field and hands each value to the
 * StreamedResponseListener instead of building a result, then returns null. Field indexes are 0
 * for an optional integer, 1 for a search-result array, 2 for an array of octet arrays, 3 for an
 * optional category-result array and 4 for an optional string. Array fields report each element
 * under a [field, element] path and then the whole array under the field path.
 */
package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

public class RecommendedItemsResponseDefaultDecoder implements Decoder {

    
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {
        // fieldPath is a final one-element array so the local listener classes can read the
        // current field index. The callback receives this same array each time, so a listener that
        // keeps it must copy it before the next increment.
        final int[] fieldPath = new int[1];
        fieldPath[0] = 0;
        
        boolean isNull = false;
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            Object obj = decoder.decode(dis, null);
            callback.receivedObject(obj, fieldPath);
        }
    
    
        // The index advances even when a field was null, so each field keeps a fixed index
        // whatever was sent.
        fieldPath[0]++;
    
        Decoder decoder = DefaultDecoder.getArrayInstance(new SearchResultDefaultDecoder());
    
        // path[0] is copied when the listener is built, here 1, so the element paths stay tied to
        // this field.
        final class ArrayResponseListener implements StreamedResponseListener {
        
            private final int[] path;
        
            private ArrayResponseListener() {
                path = new int[2];
                path[0] = fieldPath[0];
                path[1] = -1;
            }
        
            public void aboutToReceiveArrayOfSize(int size, int[] np) {
                callback.aboutToReceiveArrayOfSize(size, fieldPath);
            }
        
            /**
             * Element reports with an empty path are dropped. Otherwise np[0] becomes path[1], so
             * an element reported as [2] reaches the callback as [1, 2]. One path array is reused
             * for every element.
             */
            public void receivedObject(Object o, int[] np) {
                if (np.length > 0) {
                    path[1] = np[0];
                     callback.receivedObject(o, path);
                }
            }
        }
    
        Object obj = decoder.decode(dis, new ArrayResponseListener());
        callback.receivedObject(obj, fieldPath);
    
    
        fieldPath[0]++;
    
        // Field 2 has no null flag, just like field 1, and is reported the same way, element by
        // element and then as a whole.
        decoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getOctetArrayInstance());
    
        final class ArrayResponseListener1 implements StreamedResponseListener {
        
            private final int[] path;
        
            private ArrayResponseListener1() {
                path = new int[2];
                path[0] = fieldPath[0];
                path[1] = -1;
            }
        
            public void aboutToReceiveArrayOfSize(int size, int[] np) {
                callback.aboutToReceiveArrayOfSize(size, fieldPath);
            }
        
            public void receivedObject(Object o, int[] np) {
                if (np.length > 0) {
                    path[1] = np[0];
                     callback.receivedObject(o, path);
                }
            }
        }
    
        obj = decoder.decode(dis, new ArrayResponseListener1());
        callback.receivedObject(obj, fieldPath);
    
    
        fieldPath[0]++;
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getArrayInstance(new CategoryResultDefaultDecoder());
        
            final class ArrayResponseListener2 implements StreamedResponseListener {
            
                private final int[] path;
            
                private ArrayResponseListener2() {
                    path = new int[2];
                    path[0] = fieldPath[0];
                    path[1] = -1;
                }
            
                public void aboutToReceiveArrayOfSize(int size, int[] np) {
                    callback.aboutToReceiveArrayOfSize(size, fieldPath);
                }
            
                public void receivedObject(Object o, int[] np) {
                    if (np.length > 0) {
                        path[1] = np[0];
                         callback.receivedObject(o, path);
                    }
                }
            }
        
            obj = decoder.decode(dis, new ArrayResponseListener2());
            callback.receivedObject(obj, fieldPath);
        }
    
    
        fieldPath[0]++;
    
        isNull = dis.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            obj = decoder.decode(dis, null);
            callback.receivedObject(obj, fieldPath);
        }
    
    
        fieldPath[0]++;
    
        // The null object with an empty path marks the end. The callback must not be null, because
        // fields 1 and 2 and this marker always call it.
        callback.receivedObject(null, new int[0]);
        return null;
    }

}
