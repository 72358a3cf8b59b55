package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.SetDefaultListRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This is implementation for encoding of SetDefaultListRequest object.
 * <p>
 * The following is the binary schema for SetDefaultListRequest object. As with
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
 *       listId:String
 *       listType:String
 * </pre>
 * 
 *       
 * <p>
 * 
 */
public class SetDefaultListRequestDefaultEncoder implements Encoder {

    /**
     * Both fields are required: each string is written directly with no null flag. The
     * listId-then-listType order is the only thing that tells them apart on the wire, so
     * reordering these writes would swap the values at the receiver without any error.
     */
    public void encode(Object object, DataOutputStream dos) throws IOException {
        SetDefaultListRequest record = (SetDefaultListRequest) object;
        Encoder enc = null;
        enc = DefaultEncoder.getStringInstance();
        enc.encode(record.getListId(), dos);
        enc = DefaultEncoder.getStringInstance();
        enc.encode(record.getListType(), dos);
    }
}
