package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Date;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The implementation of <code>Encoder</code> interface.
 */
public class DateDefaultEncoder implements Encoder {
    /**
     * Serializes a <code>com.amazon.rio.j2me.client.services.mShop.Date</code> object.
     * @param arg The object to serialize.
     * @param dos The output stream to be used during serialization.
     * @throws IOException an IOException occurred.
     */
    @Override
    public void encode(Object arg, DataOutputStream dos) throws IOException {
        // Uses the same bounds as DateDefaultDecoder, so changing a bound on one side alone breaks
        // the pairing. No field has a flag, so all three must be set.
        Date cmd_request = (Date) arg;
        Encoder encoder01;
        encoder01 = DefaultEncoder.getIntegerInstance(1800L, 2055L);
        encoder01.encode(new Integer(cmd_request.getYear()), dos);
        Encoder encoder02;
        encoder02 = DefaultEncoder.getIntegerInstance(1L, 12L);
        encoder02.encode(new Integer(cmd_request.getMonth()), dos);
        Encoder encoder03;
        encoder03 = DefaultEncoder.getIntegerInstance(1L, 31L);
        encoder03.encode(new Integer(cmd_request.getDay()), dos);
    }
}
