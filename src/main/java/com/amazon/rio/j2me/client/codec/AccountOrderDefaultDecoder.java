/*
 * Reads one AccountOrder from a binary stream, field by field in a fixed order, handing each value
 * to a DefaultDecoder instance or a nested type decoder. Each optional field is preceded by a
 * boolean that is true when the field is absent; nothing more is read for it then and its setter
 * is not called. The stream carries no field names, so the read order must match the order the
 * fields were written, and any change shifts every later field.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.AccountOrder;
import com.amazon.rio.j2me.client.services.mShop.Address;
import com.amazon.rio.j2me.client.services.mShop.InvoiceInfo;
import com.amazon.rio.j2me.client.services.mShop.OrderSummary;
import com.amazon.rio.j2me.client.services.mShop.PaymentPlan;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class AccountOrderDefaultDecoder implements Decoder {
    public Object decode(DataInputStream dis, StreamedResponseListener streamedListener) throws IOException {
        Object value = null;

        AccountOrder obj = new com.amazon.rio.j2me.client.services.mShop.AccountOrder();

        Decoder decoder = DefaultDecoder.getStringInstance();
        value = decoder.decode(dis, null);
        obj.setStatus(((String)value));

        decoder = DefaultDecoder.getStringInstance();
        value = decoder.decode(dis, null);
        obj.setOrderId(((String)value));

        // The bounds passed cover the whole int range, from Integer.MIN_VALUE to
        // Integer.MAX_VALUE.
        decoder = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
        value = decoder.decode(dis, null);
        obj.setOrderDate(((Integer)value));

        decoder = DefaultDecoder.getBooleanInstance();
        value = decoder.decode(dis, null);
        obj.setCanModify(((Boolean)value));

        decoder = DefaultDecoder.getStringInstance();
        value = decoder.decode(dis, null);
        obj.setOrderTotal(((String)value));

        // OPTIONAL Field: refundTotal
        boolean isnull = dis.readBoolean();
        // A true flag means refundTotal was not sent, so no value bytes follow and none may be
        // read.
        if(!isnull) {
            decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setRefundTotal(((String)value));
        }

        // The shipping address is required and is read with no presence flag, unlike
        // billingAddress below.
        decoder = new AddressDefaultDecoder();
        value = decoder.decode(dis, null);
        obj.setShippingAddress(((Address)value));

        // OPTIONAL Field: billingAddress
        isnull = dis.readBoolean();
        if(!isnull) {
            decoder = new AddressDefaultDecoder();
            value = decoder.decode(dis, null);
            obj.setBillingAddress(((Address)value));
        }

        // Shipments form a list read by the array decoder, each element through
        // ShipmentDefaultDecoder.
        decoder = DefaultDecoder.getArrayInstance(new ShipmentDefaultDecoder());
        value = decoder.decode(dis, null);
        obj.setShipment(((Vector)value));

        decoder = new PaymentPlanDefaultDecoder();
        value = decoder.decode(dis, null);
        obj.setPaymentPlan(((PaymentPlan)value));

        decoder = new OrderSummaryDefaultDecoder();
        value = decoder.decode(dis, null);
        obj.setOrderSummary(((OrderSummary)value));

        // OPTIONAL Field: invoiceInfo
        isnull = dis.readBoolean();
        if(!isnull) {
            decoder = new InvoiceInfoDefaultDecoder();
            value = decoder.decode(dis, null);
            obj.setInvoiceInfo(((InvoiceInfo)value));
        }

        // OPTIONAL Field: recipientName
        isnull = dis.readBoolean();
        if(!isnull) {
            decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setRecipientName(((String)value));
        }

        return obj;
    }
}
