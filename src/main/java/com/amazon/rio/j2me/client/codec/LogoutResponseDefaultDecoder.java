/*
 * Reads a LogoutResponse holding only an optional failure message; a leading boolean, true when
 * the message is absent, decides whether a string follows.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.LogoutResponse;

import java.io.DataInputStream;
import java.io.IOException;

public class LogoutResponseDefaultDecoder implements Decoder {

    public Object decode(DataInputStream dis, StreamedResponseListener listener) throws IOException {

        LogoutResponse record = new LogoutResponse();
        Object f;
        
        boolean isNull;
        // A false flag here means a failure message is present.
        isNull = dis.readBoolean();
        if (!isNull) {
            f = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setFailureMessage((String) f);
            
        }
        
        
        
        
        
        return record;
    }
}
