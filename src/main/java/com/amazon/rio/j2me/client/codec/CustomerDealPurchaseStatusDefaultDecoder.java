package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CustomerDealPurchaseStatus;
import com.amazon.rio.j2me.client.services.mShop.CustomerDealWaitListStatus;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The implementation of <code>Decoder</code> interface.
 */
public class CustomerDealPurchaseStatusDefaultDecoder implements Decoder {
    /**
     * Decodes serialized data into a <code>com.amazon.rio.j2me.client.services.mShop.CustomerDealPurchaseStatus</code> object.
     * @param dis The input stream to read serialized data.
     * @param streamedResponseListener Not used by this decoder.
     * @return Decoded object.
     * @throws IOException an IOException occurred.
     */
    @Override
    public Object decode(DataInputStream dis, StreamedResponseListener streamedResponseListener) throws IOException {
        // All three fields are optional, and each is preceded by one flag where true means absent.
        // With nothing present, the whole record is three true flags and the setters are never
        // called.
        CustomerDealPurchaseStatus cmd_response = new CustomerDealPurchaseStatus();
        boolean field_01;
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder01;
            decoder01 = DefaultDecoder.getStringInstance();
            Object val01 = decoder01.decode(dis, null);
            cmd_response.setState((java.lang.String) val01);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder02;
            // msToExpiry accepts the full signed 32-bit range, so zero and negative values are not
            // refused by these bounds.
            decoder02 = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            Object val02 = decoder02.decode(dis, null);
            cmd_response.setMsToExpiry((java.lang.Integer) val02);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder03;
            // The nested wait list status is decoded inline from the same stream. It reads its own
            // flags before this method returns.
            decoder03 = new CustomerDealWaitListStatusDefaultDecoder();
            Object val03 = decoder03.decode(dis, null);
            cmd_response.setWaitListStatus((CustomerDealWaitListStatus) val03);
        }
        return cmd_response;
    }
}
