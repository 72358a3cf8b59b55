/*
 * Writes a login check request holding one optional device name: a boolean that is true when the
 * name is null, followed by the name string only when it is set, so an absent name costs just the
 * flag.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CheckLoginRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class CheckLoginRequestDefaultEncoder implements Encoder {

    @Override
    public void encode(final Object obj, final DataOutputStream dos) throws IOException {
        CheckLoginRequest record = (CheckLoginRequest) obj;
        Encoder fieldEncoder;
        boolean isAbsent;

        isAbsent = (record.getOneClickDeviceName() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getOneClickDeviceName(), dos);
        }

    }
}
