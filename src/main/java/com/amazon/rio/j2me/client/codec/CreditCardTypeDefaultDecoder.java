package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CreditCardType;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The implementation of <code>Decoder</code> interface.
 */
public class CreditCardTypeDefaultDecoder implements Decoder {
    /**
     * Decodes serialized data into a <code>com.amazon.rio.j2me.client.services.mShop.CreditCardType</code> object.
     * @param dis The input stream to read serialized data.
     * @param streamedResponseListener Not used by this decoder.
     * @return Decoded object.
     * @throws IOException an IOException occurred.
     */
    @Override
    public Object decode(DataInputStream dis, StreamedResponseListener streamedResponseListener) throws IOException {
        // Name and type key are mandatory strings read back to back with no flags. Both have the
        // same type, so swapping the two reads would silently put each value in the other field.
        CreditCardType cmd_response = new CreditCardType();
        Decoder decoder01;
        decoder01 = DefaultDecoder.getStringInstance();
        Object val01 = decoder01.decode(dis, null);
        cmd_response.setName((java.lang.String) val01);

        Decoder decoder02;
        decoder02 = DefaultDecoder.getStringInstance();
        Object val02 = decoder02.decode(dis, null);
        cmd_response.setTypeKey((java.lang.String) val02);

        return cmd_response;
    }
}
