/*
 * Reads a RemembersNotificationSetting as two required fields in fixed order, a string
 * notificationUri and then a boolean notificationEnabled, with no presence flags. It returns the
 * filled record, and the callback argument is not used.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.RemembersNotificationSetting;

import java.io.DataInputStream;
import java.io.IOException;

public class RemembersNotificationSettingDefaultDecoder implements Decoder {
    public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
        RemembersNotificationSetting record = new RemembersNotificationSetting();
        Decoder fieldDecoder;
        Object data;             

        // string notificationUri
        fieldDecoder = DefaultDecoder.getStringInstance();
        data = fieldDecoder.decode(dis, null);
        record.setNotificationUri((String) data);            

        // boolean notificationEnabled
        fieldDecoder = DefaultDecoder.getBooleanInstance();
        data = fieldDecoder.decode(dis, null);
        // The boolean decoder's result is cast to Boolean, so the record receives a boxed value.
        record.setNotificationEnabled((Boolean) data);            

        return record;
    }
}
