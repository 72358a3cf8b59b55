/*
 * Reads LoginData: a nested PrimeOneClickStatus record first, then the full name as a required
 * string, then an optional Date guarded by a presence flag that is true when the date was left
 * out.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Date;
import com.amazon.rio.j2me.client.services.mShop.LoginData;
import com.amazon.rio.j2me.client.services.mShop.PrimeOneClickStatus;

import java.io.DataInputStream;
import java.io.IOException;

public class LoginDataDefaultDecoder implements Decoder {

    public Object decode(DataInputStream dis, StreamedResponseListener listener) throws IOException {

        LoginData record = new LoginData();
        Object f;
        Decoder fieldDecoder;
        
        // The status record has no presence flag, so its bytes start at the current stream
        // position.
        fieldDecoder = new PrimeOneClickStatusDefaultDecoder();
        f = fieldDecoder.decode(dis, null);
        record.setPrimeOneClickStatus((PrimeOneClickStatus) f);

        f = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setFullName((String) f);

        boolean isNull;
        isNull = dis.readBoolean();
        if (!isNull) {
            fieldDecoder = new DateDefaultDecoder();
            f = fieldDecoder.decode(dis, null);
            record.setDob((Date) f);
            
        }
        
        
        
        
        return record;
    }
}
