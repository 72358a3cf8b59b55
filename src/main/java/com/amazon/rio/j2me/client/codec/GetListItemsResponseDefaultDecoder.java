/*
 * Streams a GetListItemsResponse to the listener field by field instead of building a response
 * object, and returns null. fieldPath holds the index of the field being read: list is 0,
 * totalCount 1, list items 2 and images 3. The index advances even when a field is absent, so the
 * indices stay fixed. A final receivedObject with null and an empty path marks the end, so
 * listener must be non-null.
 */
package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

public class GetListItemsResponseDefaultDecoder implements Decoder
{
    public Object decode( DataInputStream inputStream, final StreamedResponseListener listener ) throws IOException
    {
        Object result = null;

        boolean isNull = false;
        final int[] fieldPath = new int[1];
        
        Decoder simpleClassDecoder 
            = new ListListDefaultDecoder();
        Decoder simpleClassDecoder_0 
            = DefaultDecoder.getIntegerInstance(  -2147483648L, 2147483647L );
        Decoder simpleListDecoder = null;
        Decoder simpleListDecoder_0 = null;
        final class ArrayResponseListener implements StreamedResponseListener {
            /**
             * path[0] is copied from fieldPath when the listener is constructed, so a new instance
             * is created for each array field after the counter has advanced.
             */
            private final int[] path = new int[] {fieldPath[0] , -1};

            public void aboutToReceiveArrayOfSize( int size, int[] elementPath ) {
                listener.aboutToReceiveArrayOfSize( size, fieldPath );
            }

            public void receivedObject( Object obj, int[] basePath ) {
                // Example: an element reported with basePath {4} while list items are decoded
                // reaches the listener as {2, 4}. An empty basePath is dropped, and the same path
                // array is overwritten for each element.
                if( basePath.length > 0 ) {
                    path[1] = basePath[0];
                    listener.receivedObject( obj, path );
                }
            }
        }

        // list
        result = simpleClassDecoder.decode( inputStream, null );
        listener.receivedObject( result, fieldPath );
        ++fieldPath[0];

        // totalCount
        result = simpleClassDecoder_0.decode( inputStream, null );
        listener.receivedObject( result, fieldPath );
        ++fieldPath[0];

        // list items
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            simpleListDecoder = DefaultDecoder.getArrayInstance( new ListItemDefaultDecoder());
            result = simpleListDecoder.decode( inputStream, new ArrayResponseListener() );
            listener.receivedObject( result, fieldPath );
        }
        ++fieldPath[0];

        // images
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            simpleListDecoder_0 = DefaultDecoder.getArrayInstance( DefaultDecoder.getOctetArrayInstance() );
            result = simpleListDecoder_0.decode( inputStream, new ArrayResponseListener() );
            listener.receivedObject( result, fieldPath );
        }
        ++fieldPath[0];

        // signals the end of the streamed response
        listener.receivedObject(null, new int[0]);

        return null;
    }

    
}
