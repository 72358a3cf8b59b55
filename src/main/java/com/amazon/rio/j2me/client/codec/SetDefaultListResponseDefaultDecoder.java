package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.SetDefaultListResponse;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * This is the implementation for decoding of SetDefaultListResponse object.
 * <p>
 * The following is the schema for SetDefaultListResponse object. As with all
 * schemas in this document, the definition is illustrated in a table with two
 * parts which are as follows:
 * <p>
 * 1.mnemonic - it is just a mnemonic, not an actual encoding as it's just a
 * field name. It is shown here to give an idea
 * what is present.
 * <p>
 * 2.encoding - This hold the actual wire encoding for the field above it. Note
 * that default implementations are provided for string, integer (1 to 8bytes
 * long), string-array, object-array and boolean. For any non-default types,
 * there will be corresponding Object Decoder provided. For either default or
 * user code, a mnemonic is chosen and an appropriate encoding provided. The
 * case of nested service objects is drawn out into a separate table described
 * as object decoding.
 * <p>
 * Note: null object is indicated via a boolean=true when extracting objects
 * from the wire. For non-null objects, bool=false and we proceed with
 * extraction as explained above.
 * <p>
 * SetDefaultListResponse has no fields on the wire.
 */
public class SetDefaultListResponseDefaultDecoder implements Decoder {

    /**
     * The response has no wire fields, so nothing is read and the stream is left where it was.
     * Every call returns a freshly built record. Any fields added later must be read here in the
     * order the sender writes them.
     */
    public Object decode(DataInputStream dis,
            StreamedResponseListener streamListener) throws IOException {
        SetDefaultListResponse record = new SetDefaultListResponse();
        return record;
    }
}
