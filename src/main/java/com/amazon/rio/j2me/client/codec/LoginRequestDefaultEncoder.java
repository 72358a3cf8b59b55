/*
 * Writes a LoginRequest as email and password strings followed by an optional device name. The
 * layout is positional, so the receiving side must read the fields in exactly this order.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.LoginRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class LoginRequestDefaultEncoder implements Encoder {
    
    public void encode(Object o, DataOutputStream dos) throws IOException {
        
        LoginRequest record = (LoginRequest) o;
        
        Encoder fieldEncoder;
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getEmail(), dos);

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getPassword(), dos);

        
        boolean isNull;
        // The flag written is true when the name is null, and in that case no string follows.
        isNull = (record.getOneClickDeviceName() == null);
        dos.writeBoolean(isNull);
        
        if (!isNull) {
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getOneClickDeviceName(), dos);
        }
        
        
    }
}
