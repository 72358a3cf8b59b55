package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.SetPaymentRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This is implementation for encoding of SetPaymentRequest object.
 * <p>
 * The following is the binary schema for SetPaymentRequest object. As with all
 * schemas in this document, the definition is illustrated in a table with two
 * parts which are as follows:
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
 *       paymentMethod:String
 *       paymentId:String
 * </pre>
 * 
 *       
 * <p>
 * 
 */
public class SetPaymentRequestDefaultEncoder implements Encoder {

    /**
     * Only cartId may be null. paymentMethod and paymentId are written without flags, so both
     * getters must return values the string encoder accepts.
     */
    public void encode(Object object, DataOutputStream dos) throws IOException {
        SetPaymentRequest record = (SetPaymentRequest) object;
        Encoder enc = null;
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
        // These follow the cartId block in every case. The reader takes paymentMethod, then
        // paymentId, right after either the flag byte alone or the flag and the cartId string.
        enc = DefaultEncoder.getStringInstance();
        enc.encode(record.getPaymentMethod(), dos);
        enc = DefaultEncoder.getStringInstance();
        enc.encode(record.getPaymentId(), dos);
    }
}
