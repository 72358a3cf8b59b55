package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.SetAddressRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This is implementation for encoding of SetAddressRequest object.
 * <p>
 * The following is the binary schema for SetAddressRequest object. As with all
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
 *       addressId:String
 * </pre>
 * 
 *       
 * <p>
 * 
 */
public class SetAddressRequestDefaultEncoder implements Encoder {

    /**
     * cartId is optional and carries a leading presence flag. addressId is required and written
     * bare, so its getter is expected to return a value.
     */
    public void encode(Object object, DataOutputStream dos) throws IOException {
        SetAddressRequest record = (SetAddressRequest) object;
        Encoder enc = null;
        // The flag is true when cartId is null, so true means no string follows.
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
        // Written after the cartId block whether or not that block held a string, so the reader
        // always finds addressId next.
        enc = DefaultEncoder.getStringInstance();
        enc.encode(record.getAddressId(), dos);
    }
}
