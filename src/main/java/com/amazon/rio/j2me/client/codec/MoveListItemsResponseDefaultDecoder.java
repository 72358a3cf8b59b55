/*
 * Reads a MoveListItemsResponse whose only content is an optional Notification. A leading boolean
 * that is true when no notification was sent decides whether NotificationDefaultDecoder runs.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.MoveListItemsResponse;
import com.amazon.rio.j2me.client.services.mShop.Notification;

import java.io.DataInputStream;
import java.io.IOException;

public class MoveListItemsResponseDefaultDecoder implements Decoder {

    public Object decode(DataInputStream dis, StreamedResponseListener listener) throws IOException {

        MoveListItemsResponse record = new MoveListItemsResponse();
        Object f;
        Decoder fieldDecoder;
        
        boolean isNull;
        // A response with no notification consumes just this one byte.
        isNull = dis.readBoolean();
        if (!isNull) {
            fieldDecoder = new NotificationDefaultDecoder();
            f = fieldDecoder.decode(dis, null);
            record.setNotification((Notification) f);
            
        }
        
        
        
        
        return record;
    }
}
