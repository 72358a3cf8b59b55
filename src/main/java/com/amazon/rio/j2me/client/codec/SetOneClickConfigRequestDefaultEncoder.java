package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.SetOneClickConfigRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This is implementation for encoding of SetOneClickConfigRequest object.
 * <p>
 * The following is the binary schema for SetOneClickConfigRequest object. As
 * with all schemas in this document, the definition is illustrated in a table
 * with two parts which are as follows:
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
 *       isDeviceName:Boolean
 *       deviceName:String
 *       isAddressId:Boolean
 *       addressId:String
 *       isPaymentId:Boolean
 *       paymentId:String
 *       isOneClickStatus:Boolean
 *       oneClickStatus:Boolean
 * </pre>
 * 
 *       
 * <p>
 * 
 */
public class SetOneClickConfigRequestDefaultEncoder implements Encoder {

    /**
     * Every field is optional, so each one is preceded by its own presence byte. The order is
     * deviceName, addressId, paymentId, oneClickStatus. A request with all four null encodes as
     * exactly four bytes, each true.
     */
    public void encode(Object object, DataOutputStream dos) throws IOException {
        SetOneClickConfigRequest record = (SetOneClickConfigRequest) object;
        Encoder enc = null;
        boolean isNull = false;
        if (record.getDeviceName() == null) {
            isNull = true;
        } else {
            isNull = false;
        }
        dos.writeBoolean(isNull);
        if (!isNull) {
            enc = DefaultEncoder.getStringInstance();
            enc.encode(record.getDeviceName(), dos);
        }/*isNull is false*/
        if (record.getAddressId() == null) {
            isNull = true;
        } else {
            isNull = false;
        }
        dos.writeBoolean(isNull);
        if (!isNull) {
            enc = DefaultEncoder.getStringInstance();
            enc.encode(record.getAddressId(), dos);
        }/*isNull is false*/
        if (record.getPaymentId() == null) {
            isNull = true;
        } else {
            isNull = false;
        }
        dos.writeBoolean(isNull);
        if (!isNull) {
            enc = DefaultEncoder.getStringInstance();
            enc.encode(record.getPaymentId(), dos);
        }/*isNull is false*/
        // oneClickStatus is an object here, since it is checked for null. It goes through the
        // boolean encoder only when present.
        if (record.getOneClickStatus() == null) {
            isNull = true;
        } else {
            isNull = false;
        }
        dos.writeBoolean(isNull);
        if (!isNull) {
            enc = DefaultEncoder.getBooleanInstance();
            enc.encode(record.getOneClickStatus(), dos);
        }/*isNull is false*/
    }
}
