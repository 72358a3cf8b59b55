package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CustomerDealWaitListStatus;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The implementation of <code>Decoder</code> interface.
 */
public class CustomerDealWaitListStatusDefaultDecoder implements Decoder {
    /**
     * Decodes serialized data into a <code>com.amazon.rio.j2me.client.services.mShop.CustomerDealWaitListStatus</code> object.
     * @param dis The input stream to read serialized data.
     * @param streamedResponseListener Not used by this decoder.
     * @return Decoded object.
     * @throws IOException an IOException occurred.
     */
    @Override
    public Object decode(DataInputStream dis, StreamedResponseListener streamedResponseListener) throws IOException {
        // Both fields are optional, each behind a flag that is true when the field is absent. For
        // an absent field the setter is not called, so it keeps whatever the new object started
        // with.
        CustomerDealWaitListStatus cmd_response = new CustomerDealWaitListStatus();
        boolean field_01;
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder01;
            decoder01 = DefaultDecoder.getStringInstance();
            Object val01 = decoder01.decode(dis, null);
            cmd_response.setInCartIndicator((java.lang.String) val01);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder02;
            // Position is bounded only by the signed 32-bit range, so zero and negative values are
            // not excluded.
            decoder02 = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            Object val02 = decoder02.decode(dis, null);
            cmd_response.setPosition((java.lang.Integer) val02);
        }
        return cmd_response;
    }
}
