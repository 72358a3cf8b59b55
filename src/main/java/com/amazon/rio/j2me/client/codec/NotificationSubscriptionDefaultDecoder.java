/*
 * Reads a NotificationSubscription as three required, unflagged fields in fixed order: a
 * notification type string, a name string and a subscribed boolean. Any change to this order must
 * match the writer.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.NotificationSubscription;

import java.io.DataInputStream;
import java.io.IOException;

public class NotificationSubscriptionDefaultDecoder implements Decoder {

    public Object decode(DataInputStream dis, StreamedResponseListener listener) throws IOException {

        NotificationSubscription record = new NotificationSubscription();
        Object f;
        Decoder fieldDecoder;
        
        fieldDecoder = DefaultDecoder.getStringInstance();
        f = fieldDecoder.decode(dis, null);
        record.setNotificationType((String) f);

        f = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setName((String) f);

        // The result is cast to Boolean, so the boolean decoder must return a Boolean object.
        f = DefaultDecoder.getBooleanInstance().decode(dis, null);
        record.setSubscribed((Boolean) f);

        
        
        return record;
    }
}
