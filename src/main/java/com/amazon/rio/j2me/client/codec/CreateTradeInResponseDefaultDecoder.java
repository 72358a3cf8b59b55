package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CreateTradeInResponse;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The implementation of <code>Decoder</code> interface.
 */
public class CreateTradeInResponseDefaultDecoder implements Decoder {
    /**
     * Decodes serialized data into a <code>com.amazon.rio.j2me.client.services.mShop.CreateTradeInResponse</code> object.
     * @param dis The input stream to read serialized data.
     * @param streamedResponseListener Not used by this decoder.
     * @return Decoded object.
     * @throws IOException an IOException occurred.
     */
    @Override
    public Object decode(DataInputStream dis, StreamedResponseListener streamedResponseListener) throws IOException {
        CreateTradeInResponse cmd_response = new CreateTradeInResponse();
        Decoder decoder01;
        boolean field_01;
        // Success is mandatory and is read before any flag. The two optional fields follow it in a
        // fixed order.
        decoder01 = DefaultDecoder.getBooleanInstance();
        Object val01 = decoder01.decode(dis, null);
        cmd_response.setSuccess((Boolean) val01);

        // A true flag means shipByDate was omitted and stays unset. Only a false flag is followed
        // by the string.
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder02;
            decoder02 = DefaultDecoder.getStringInstance();
            Object val02 = decoder02.decode(dis, null);
            cmd_response.setShipByDate((java.lang.String) val02);
        }
        // orderId uses the same flag scheme. It must be read after shipByDate to stay aligned with
        // the stream.
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder03;
            decoder03 = DefaultDecoder.getStringInstance();
            Object val03 = decoder03.decode(dis, null);
            cmd_response.setOrderId((java.lang.String) val03);
        }
        return cmd_response;
    }
}
