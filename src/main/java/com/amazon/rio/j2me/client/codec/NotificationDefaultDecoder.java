/*
 * Reads a Notification: an optional title behind a flag that is true when absent, then a required
 * message string, then a type value read by an enum decoder and stored as an Integer.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Notification;

import java.io.DataInputStream;
import java.io.IOException;

public class NotificationDefaultDecoder implements Decoder {

    public Object decode(DataInputStream dis, StreamedResponseListener listener) throws IOException {

        Notification record = new Notification();
        Object f;
        
        boolean isNull;
        isNull = dis.readBoolean();
        if (!isNull) {
            f = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setTitle((String) f);
            
        }
        
        
        f = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setMessage((String) f);

        // The type has no presence flag and is read directly after the message.
        f = DefaultDecoder.getEnumInstance(5).decode(dis, null);
        record.setType((Integer) f);

        
        
        return record;
    }
}
