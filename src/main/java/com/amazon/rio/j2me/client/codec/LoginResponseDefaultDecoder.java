/*
 * Reads a LoginResponse made of two optional nested records, login data then a notification. Each
 * is preceded by a boolean that is true when that record was left out; an absent record leaves its
 * setter uncalled.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.LoginData;
import com.amazon.rio.j2me.client.services.mShop.LoginResponse;
import com.amazon.rio.j2me.client.services.mShop.Notification;

import java.io.DataInputStream;
import java.io.IOException;

public class LoginResponseDefaultDecoder implements Decoder {

    public Object decode(DataInputStream dis, StreamedResponseListener listener) throws IOException {

        LoginResponse record = new LoginResponse();
        Object f;
        Decoder fieldDecoder;
        
        boolean isNull;
        // The two flags are independent, so a response may carry login data, a notification, both
        // or neither.
        isNull = dis.readBoolean();
        if (!isNull) {
            fieldDecoder = new LoginDataDefaultDecoder();
            f = fieldDecoder.decode(dis, null);
            record.setLoginData((LoginData) f);
            
        }
        
        
        isNull = dis.readBoolean();
        if (!isNull) {
            fieldDecoder = new NotificationDefaultDecoder();
            f = fieldDecoder.decode(dis, null);
            record.setNotification((Notification) f);
            
        }
        
        
        
        
        return record;
    }
}
