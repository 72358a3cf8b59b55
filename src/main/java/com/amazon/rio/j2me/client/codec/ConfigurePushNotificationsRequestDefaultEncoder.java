/*
 * Writes a push notification configuration request with three optional parts, each behind a
 * boolean that is true when the getter returns null. The parts are a clear flag, an array of
 * notification type strings to remove, and an array of notifications to add, each written by
 * PushNotificationDefaultEncoder.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ConfigurePushNotificationsRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class ConfigurePushNotificationsRequestDefaultEncoder implements Encoder {

    @Override
    public void encode(final Object obj, final DataOutputStream dos) throws IOException {
        ConfigurePushNotificationsRequest record = (ConfigurePushNotificationsRequest) obj;
        Encoder fieldEncoder;
        boolean isAbsent;

        isAbsent = (record.getClear() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getBooleanInstance();
            fieldEncoder.encode(record.getClear(), dos);
        }

        isAbsent = (record.getRemoveNotificationTypes() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getArrayInstance(DefaultEncoder.getStringInstance());
            fieldEncoder.encode(record.getRemoveNotificationTypes(), dos);
        }

        // A null list and a present but empty one differ on the wire: the first writes only a true
        // flag, while the second writes false and then the array.
        isAbsent = (record.getAddNotifications() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getArrayInstance(new PushNotificationDefaultEncoder());
            fieldEncoder.encode(record.getAddNotifications(), dos);
        }

    }
}
