package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ConfirmPurchaseResponse;
import com.amazon.rio.j2me.client.services.mShop.Notification;
import com.amazon.rio.j2me.client.services.mShop.PurchaseOrderResponse;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The implementation of <code>Decoder</code> interface.
 */
public class ConfirmPurchaseResponseDefaultDecoder implements Decoder {
    /**
     * Decodes serialized data into a <code>com.amazon.rio.j2me.client.services.mShop.ConfirmPurchaseResponse</code> object.
     * @param dis The input stream to read serialized data.
     * @param streamedResponseListener Not used by this decoder.
     * @return Decoded object.
     * @throws IOException an IOException occurred.
     */
    @Override
    public Object decode(DataInputStream dis, StreamedResponseListener streamedResponseListener) throws IOException {
        // Fields are read strictly in wire order. The purchase order response comes first and is
        // always present, with no presence flag. An optional notification follows it. Reordering
        // these reads misaligns every later byte.
        ConfirmPurchaseResponse cmd_response = new ConfirmPurchaseResponse();
        Decoder decoder01;
        boolean field_01;
        decoder01 = new PurchaseOrderResponseDefaultDecoder();
        Object val01 = decoder01.decode(dis, null);
        cmd_response.setPurchaseOrderResponse((PurchaseOrderResponse) val01);

        // This is the notification's presence flag. True means it was omitted, and the setter is
        // never called. False means a notification body follows immediately. At end of stream,
        // readBoolean throws EOFException.
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder02;
            decoder02 = new NotificationDefaultDecoder();
            Object val02 = decoder02.decode(dis, null);
            cmd_response.setNotification((Notification) val02);
        }
        return cmd_response;
    }
}
