package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.DeclareAgeRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The date of birth is required, so it is written with no null flag.
 */
public class DeclareAgeRequestDefaultEncoder implements Encoder {

    @Override
    public void encode(final Object obj, final DataOutputStream dos) throws IOException {
        DeclareAgeRequest record = (DeclareAgeRequest) obj;
        Encoder fieldEncoder = new DateDefaultEncoder();
        fieldEncoder.encode(record.getDob(), dos);
    }
}
