/*
 * Writes a purchase confirmation: first the cart id string, then three optional parts. Each
 * optional part is preceded by a boolean that is true when the getter returns null. The parts are
 * invoice info written by InvoiceInfoRequestDefaultEncoder, an array of delivery options each
 * written by OrderDeliveryOptionsRequestDefaultEncoder, and a device name string.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ConfirmPurchaseRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class ConfirmPurchaseRequestDefaultEncoder implements Encoder {

    @Override
    public void encode(final Object obj, final DataOutputStream dos) throws IOException {
        ConfirmPurchaseRequest record = (ConfirmPurchaseRequest) obj;
        Encoder fieldEncoder;
        boolean isAbsent;

        // The cart id has no flag, so a reader always finds it first.
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getCartId(), dos);

        isAbsent = (record.getInvoiceInfoRequest() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = new InvoiceInfoRequestDefaultEncoder();
            fieldEncoder.encode(record.getInvoiceInfoRequest(), dos);
        }

        isAbsent = (record.getDeliveryOptions() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getArrayInstance(new OrderDeliveryOptionsRequestDefaultEncoder());
            fieldEncoder.encode(record.getDeliveryOptions(), dos);
        }

        isAbsent = (record.getOneClickDeviceName() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getOneClickDeviceName(), dos);
        }

    }
}
