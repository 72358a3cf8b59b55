package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.SetGiftOptionsRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This is implementation for encoding of SetGiftOptionsRequest object.
 * <p>
 * The following is the binary schema for SetGiftOptionsRequest object. As with
 * all schemas in this document, the definition is illustrated in a table with
 * two parts which are as follows:
 * <p>
 * 1.mnemonic - it is just a mnemonic, not an actual encoding as it's just a
 * field name. It is shown here to give an idea
 * what is present. The contents within <> are description and the ones without
 * are just field names.
 * <p>
 * 2.encoding - This hold the actual wire encoding for the field above it. Note
 * that default implementations are provided for string, integer (1 to 8bytes
 * long), string-array, object-array and boolean. For any non-default types,
 * there will be corresponding Object Encoder provided. For either default or
 * user code, a mnemonic is chosen and an appropriate encoding provided. The
 * case of nested service objects is drawn out into a separate table described
 * as object encoding. Note how we encode null object for model object types via
 * a boolean=True. For non-null model objects bool=false is encoded and details
 * are drawn out below.
 * 
 * <pre>
 * 
 *       isCartId:Boolean
 *       cartId:String
 *       orderId:String
 *       isGiftOptionKeys:Boolean
 *       giftOptionKeys:StringArray
 *       isGiftMessages:Boolean
 *       giftMessages:StringArray
 *       isGiftWrapOptions:Boolean
 *       giftWrapOptions:StringArray
 *       printPrice:Boolean
 * </pre>
 * 
 *       
 * <p>
 * 
 */
public class SetGiftOptionsRequestDefaultEncoder implements Encoder {

    /**
     * The field order is optional cartId, required orderId, three optional string arrays, then
     * printPrice. Each optional field gets its own presence byte, so a request with all three
     * arrays null still writes three true bytes between orderId and printPrice.
     */
    public void encode(Object object, DataOutputStream dos) throws IOException {
        SetGiftOptionsRequest record = (SetGiftOptionsRequest) object;
        Encoder enc = null;
        // One flag variable is reused for every optional field. Each check assigns it on both
        // branches, so an earlier field's result never leaks into a later one.
        boolean isNull = false;
        if (record.getCartId() == null) {
            isNull = true;
        } else {
            isNull = false;
        }
        dos.writeBoolean(isNull);
        if (!isNull) {
            enc = DefaultEncoder.getStringInstance();
            enc.encode(record.getCartId(), dos);
        }/*isNull is false*/
        enc = DefaultEncoder.getStringInstance();
        enc.encode(record.getOrderId(), dos);
        if (record.getGiftOptionKeys() == null) {
            isNull = true;
        } else {
            isNull = false;
        }
        dos.writeBoolean(isNull);
        if (!isNull) {
            // The array encoder wraps a string encoder, so each element is written as a string.
            enc = DefaultEncoder.getArrayInstance(DefaultEncoder.getStringInstance());/*stringarray*/
            enc.encode(record.getGiftOptionKeys(), dos);
        }/*isNull is false*/
        if (record.getGiftMessages() == null) {
            isNull = true;
        } else {
            isNull = false;
        }
        dos.writeBoolean(isNull);
        if (!isNull) {
            enc = DefaultEncoder.getArrayInstance(DefaultEncoder.getStringInstance());/*stringarray*/
            enc.encode(record.getGiftMessages(), dos);
        }/*isNull is false*/
        if (record.getGiftWrapOptions() == null) {
            isNull = true;
        } else {
            isNull = false;
        }
        dos.writeBoolean(isNull);
        if (!isNull) {
            enc = DefaultEncoder.getArrayInstance(DefaultEncoder.getStringInstance());/*stringarray*/
            enc.encode(record.getGiftWrapOptions(), dos);
        }/*isNull is false*/
        // printPrice is always written, with no presence flag, so the reader must expect it last.
        // The value is mapped to Boolean.TRUE or Boolean.FALSE because the encoder takes an
        // Object.
        enc = DefaultEncoder.getBooleanInstance();
        enc.encode(
                (record.getPrintPrice() == true) ? Boolean.TRUE : Boolean.FALSE,
                dos);
    }
}
