/*
 * Writes a BlackCurtainRequest to the stream as two nullable fields, dob then adult. Each field is
 * led by a boolean that is true when it is null, and the encoded value follows only when the field
 * is present.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.BlackCurtainRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class BlackCurtainRequestDefaultEncoder implements Encoder {

    /**
     * {@inheritDoc}
     */
    public void encode(Object o, DataOutputStream dos) throws IOException {
        BlackCurtainRequest record = (BlackCurtainRequest) o;
        // Handle nullable field dob
        boolean isAbsent;
        // The flag matches the decoders' readBoolean convention: true means absent, so a reader
        // consumes no value bytes after it.
        if (record.getDob() == null) {
            isAbsent = true;
        } else {
            isAbsent = false;
        }
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            Encoder fieldEncoder = new DateDefaultEncoder();
            fieldEncoder.encode(record.getDob(), dos);
        }

        // Handle nullable field adult
        if (record.getAdult() == null) {
            isAbsent = true;
        } else {
            isAbsent = false;
        }
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            Encoder fieldEncoder = DefaultEncoder.getBooleanInstance();
            fieldEncoder.encode(record.getAdult(), dos);
        }
    }
   
}
