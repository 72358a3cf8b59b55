/*
 * Writes a PushNotification as two strings, target then notificationType, with no null flags, so a
 * reader must read both values unconditionally and in this order.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.PushNotification;

import java.io.DataOutputStream;
import java.io.IOException;

public class PushNotificationDefaultEncoder implements Encoder {

    
    public void encode(Object obj, DataOutputStream dos) throws IOException {
        PushNotification argument = (PushNotification)(obj);
    
    
        Encoder encoder = DefaultEncoder.getStringInstance();
        encoder.encode(argument.getTarget(), dos);
    
    
        encoder = DefaultEncoder.getStringInstance();
        encoder.encode(argument.getNotificationType(), dos);
    
    
    }

}
