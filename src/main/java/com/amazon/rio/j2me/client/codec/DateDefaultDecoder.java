package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Date;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The implementation of <code>Decoder</code> interface.
 */
public class DateDefaultDecoder implements Decoder {
    /**
     * Decodes serialized data into a <code>com.amazon.rio.j2me.client.services.mShop.Date</code> object.
     * @param dis The input stream to read serialized data.
     * @param streamedResponseListener Not used by this decoder.
     * @return Decoded object.
     * @throws IOException an IOException occurred.
     */
    @Override
    public Object decode(DataInputStream dis, StreamedResponseListener streamedResponseListener) throws IOException {
        // Year, month and day are all mandatory. Their bounds are 1800 to 2055, 1 to 12 and 1 to
        // 31, and they must match DateDefaultEncoder exactly. The day bounds do not depend on the
        // month.
        Date cmd_response = new Date();
        Decoder decoder01;
        decoder01 = DefaultDecoder.getIntegerInstance(1800L, 2055L);
        Object val01 = decoder01.decode(dis, null);
        cmd_response.setYear((java.lang.Integer) val01);

        Decoder decoder02;
        decoder02 = DefaultDecoder.getIntegerInstance(1L, 12L);
        Object val02 = decoder02.decode(dis, null);
        cmd_response.setMonth((java.lang.Integer) val02);

        Decoder decoder03;
        decoder03 = DefaultDecoder.getIntegerInstance(1L, 31L);
        Object val03 = decoder03.decode(dis, null);
        cmd_response.setDay((java.lang.Integer) val03);

        return cmd_response;
    }
}
