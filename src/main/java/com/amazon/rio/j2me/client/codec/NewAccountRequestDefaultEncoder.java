/*
 * Writes a NewAccountRequest: full name, email and password as required strings, then five
 * optional fields (pronunciation, captcha id, captcha response, a force flag and date of birth).
 * Each optional field is written as a boolean that is true when the value is null, followed by the
 * value only when it is non-null. The reader must consume the same fields in this order.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.NewAccountRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class NewAccountRequestDefaultEncoder implements Encoder {
    
    public void encode(Object o, DataOutputStream dos) throws IOException {
        
        NewAccountRequest record = (NewAccountRequest) o;
        
        Encoder fieldEncoder;
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getFullName(), dos);

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getEmail(), dos);

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getPassword(), dos);

        
        boolean isNull;
        // For example, a null pronunciation writes only true, while a set one writes false and
        // then the string.
        isNull = (record.getPronunciation() == null);
        dos.writeBoolean(isNull);
        
        if (!isNull) {
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getPronunciation(), dos);
        }
        
        
        isNull = (record.getCaptchaId() == null);
        dos.writeBoolean(isNull);
        
        if (!isNull) {
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getCaptchaId(), dos);
        }
        
        
        isNull = (record.getCaptchaResponse() == null);
        dos.writeBoolean(isNull);
        
        if (!isNull) {
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getCaptchaResponse(), dos);
        }
        
        
        // The force value is compared against null like the strings, then written through the
        // boolean encoder.
        isNull = (record.getForceMase() == null);
        dos.writeBoolean(isNull);
        
        if (!isNull) {
            fieldEncoder = DefaultEncoder.getBooleanInstance();
            fieldEncoder.encode(record.getForceMase(), dos);
        }
        
        
        isNull = (record.getDob() == null);
        dos.writeBoolean(isNull);
        
        if (!isNull) {
            // Date of birth uses a DateDefaultEncoder created here rather than an instance from
            // DefaultEncoder.
            fieldEncoder = new DateDefaultEncoder();
            fieldEncoder.encode(record.getDob(), dos);
        }
        
        
        
    }
}
