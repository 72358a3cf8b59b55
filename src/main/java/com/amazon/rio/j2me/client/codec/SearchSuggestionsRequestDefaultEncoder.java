package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.SearchSuggestionsRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This is implementation for encoding of SearchSuggestionsRequest object.
 * <p>
 * The following is the binary schema for SearchSuggestionsRequest object. As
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
 *       query:String
 *       maxSuggestions:Integer(Bytes=4,Sign=Signed,Scale=0,LowValue=-2147483648,HighValue=2147483647)
 *       isCategory:Boolean
 *       category:String
 * </pre>
 * 
 *       
 * <p>
 * 
 */
public class SearchSuggestionsRequestDefaultEncoder implements Encoder {

    /**
     * Writes the fields in schema order with no tags, so the reader relies on position alone.
     * Inserting or reordering a write shifts every field after it.
     */
    public void encode(Object object, DataOutputStream dos) throws IOException {
        SearchSuggestionsRequest record = (SearchSuggestionsRequest) object;
        Encoder enc = null;
        enc = DefaultEncoder.getStringInstance();
        enc.encode(record.getQuery(), dos);
        // The bounds are the full signed 32-bit range, matching the 4-byte maxSuggestions field,
        // so no int value falls outside them.
        enc = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE,
                Integer.MAX_VALUE);
        enc.encode(new Integer(record.getMaxSuggestions()), dos);
        // A null category becomes a single true byte (0x01) with no string after it. A non-null
        // one is a false byte followed by the string.
        boolean isNull = false;
        if (record.getCategory() == null) {
            isNull = true;
        } else {
            isNull = false;
        }
        dos.writeBoolean(isNull);
        if (!isNull) {
            enc = DefaultEncoder.getStringInstance();
            enc.encode(record.getCategory(), dos);
        }/*isNull is false*/
    }
}
