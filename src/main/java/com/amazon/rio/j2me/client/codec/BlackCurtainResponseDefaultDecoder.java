/*
 * Reads a BlackCurtainResponse as an always-present approved boolean followed by a notification.
 * The notification is led by a boolean that is true when it is absent, and the listener argument
 * is ignored.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.BlackCurtainResponse;
import com.amazon.rio.j2me.client.services.mShop.Notification;

import java.io.DataInputStream;
import java.io.IOException;

public class BlackCurtainResponseDefaultDecoder implements Decoder {

    /**
     * {@inheritDoc}
     */
    public Object decode(DataInputStream dis, StreamedResponseListener ignored)
        throws IOException {
        BlackCurtainResponse record = new BlackCurtainResponse();
        // Handle primitive field approved
        Decoder fieldDecoder = DefaultDecoder.getBooleanInstance();
        Object data = fieldDecoder.decode(dis, null);
        // The boolean decoder yields a Boolean object, which is cast before the setter.
        Boolean wrapper = (Boolean) data;
        record.setApproved(wrapper);
        
        // Handle nullable field notification
        boolean isAbsent = dis.readBoolean();
        // When the flag is true, no notification bytes are read and the field stays unset.
        if (!isAbsent) {
            Decoder notificationDecoder = new NotificationDefaultDecoder();
            data = notificationDecoder.decode(dis, null);
            record.setNotification((Notification) data);
        }

        return record;
    }
   
}
