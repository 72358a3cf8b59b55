/*
 * Rebuilds a PurchaseOrderResponse from a binary stream by reading its twenty-one optional fields
 * in one fixed order. Each field is preceded by a boolean read from the stream. True means the
 * field was sent as null and its setter is skipped; false means the payload follows and is handed
 * to a nested decoder. Lists come back as Vectors from an array decoder that wraps an element
 * decoder, and single records come from their own decoder classes, such as the address and
 * order-summary decoders. The callback argument is never used, and every nested decoder receives
 * null in its place.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Address;
import com.amazon.rio.j2me.client.services.mShop.OrderSummary;
import com.amazon.rio.j2me.client.services.mShop.PaymentPlan;
import com.amazon.rio.j2me.client.services.mShop.PurchaseOrderResponse;
import com.amazon.rio.j2me.client.services.mShop.PurchaseStatus;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Holds no state, so one instance can decode any number of responses; each call builds a fresh
 * result object.
 */
public class PurchaseOrderResponseDefaultDecoder implements Decoder {

    
    /**
     * The stream must be positioned at the first null flag, and on return it sits just past the
     * last field. If the stream ends early, readBoolean throws EOFException and the partly filled
     * result is discarded.
     */
    public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
        PurchaseOrderResponse result = new PurchaseOrderResponse();
        boolean isNull = false;
    
        // These blocks must run in the same order in which the sender writes the fields. Every
        // block consumes bytes, so swapping or dropping one shifts all later reads onto the wrong
        // data. A flag of true leaves the field as the new PurchaseOrderResponse had it.
        isNull = dis.readBoolean();
        if (!isNull) {
            // The array decoder wraps the string decoder, so the error list arrives as a Vector of
            // Strings; the cast below relies on the array decoder returning a Vector.
            Decoder decoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance());
            Object obj = decoder.decode(dis, null);
            result.setError((Vector)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance());
            Object obj = decoder.decode(dis, null);
            result.setInfo((Vector)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            // Purchase messages reuse the array wrapper, but with a RichMessage element decoder
            // instead of strings.
            Decoder decoder = DefaultDecoder.getArrayInstance(new RichMessageDefaultDecoder());
            Object obj = decoder.decode(dis, null);
            result.setPurchaseMessages((Vector)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = new PurchaseStatusDefaultDecoder();
            Object obj = decoder.decode(dis, null);
            result.setPurchaseStatus((PurchaseStatus)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            // Billing and shipping addresses use the same record decoder, read one after the
            // other; the address list further down wraps that decoder in an array.
            Decoder decoder = new AddressDefaultDecoder();
            Object obj = decoder.decode(dis, null);
            result.setBillingAddress((Address)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = new AddressDefaultDecoder();
            Object obj = decoder.decode(dis, null);
            result.setShippingAddress((Address)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getArrayInstance(new OrderDefaultDecoder());
            Object obj = decoder.decode(dis, null);
            result.setOrder((Vector)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = new OrderSummaryDefaultDecoder();
            Object obj = decoder.decode(dis, null);
            result.setOrderSummary((OrderSummary)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            Object obj = decoder.decode(dis, null);
            result.setAcknowledgement((String)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = new PaymentPlanDefaultDecoder();
            Object obj = decoder.decode(dis, null);
            result.setPaymentPlan((PaymentPlan)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getArrayInstance(new GiftOptionSummaryDefaultDecoder());
            Object obj = decoder.decode(dis, null);
            result.setGiftOptionSummary((Vector)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            Object obj = decoder.decode(dis, null);
            result.setBuyNowSessionId((String)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getArrayInstance(new InvoiceCategoryDefaultDecoder());
            Object obj = decoder.decode(dis, null);
            result.setInvoiceCategories((Vector)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getArrayInstance(new CreditCardTypeDefaultDecoder());
            Object obj = decoder.decode(dis, null);
            result.setCreditCardType((Vector)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getArrayInstance(new PaymentTypeDefaultDecoder());
            Object obj = decoder.decode(dis, null);
            result.setPaymentType((Vector)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getArrayInstance(new PaymentMethodDefaultDecoder());
            Object obj = decoder.decode(dis, null);
            result.setPaymentMethod((Vector)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getArrayInstance(new PaymentMethodInfoDefaultDecoder());
            Object obj = decoder.decode(dis, null);
            result.setPaymentMethodInfo((Vector)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getArrayInstance(new AddressDefaultDecoder());
            Object obj = decoder.decode(dis, null);
            result.setAddress((Vector)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance());
            Object obj = decoder.decode(dis, null);
            result.setConfirmedOrderId((Vector)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            Decoder decoder = DefaultDecoder.getStringInstance();
            Object obj = decoder.decode(dis, null);
            result.setRecipientName((String)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            // The bounds are the full signed 32-bit range, so any int value is accepted; the
            // result is cast to Integer before it is stored.
            Decoder decoder = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            Object obj = decoder.decode(dis, null);
            result.setMsToCheckout((Integer)(obj));
        }
    
    
    
        // The result is returned rather than streamed, so the caller gets the response only after
        // every field has been read.
        return result;
    }

}
