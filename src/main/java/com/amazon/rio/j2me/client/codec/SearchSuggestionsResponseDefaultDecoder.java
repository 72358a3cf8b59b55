package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.SearchSuggestionsResponse;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * This is the implementation for decoding of SearchSuggestionsResponse object.
 * <p>
 * The following is the schema for SearchSuggestionsResponse object. As with all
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
 * 
 * <pre>
 * 
 * query: String
 * suggestions: StringArray
 *              
 * </pre>
 * 
 *       
 * <p>
 * 
 */
public class SearchSuggestionsResponseDefaultDecoder implements Decoder {

    /**
     * Reads query, then suggestions. Neither field has a null flag in front of it, so both must
     * always be on the wire. The listener argument is not used.
     */
    public Object decode(DataInputStream dis,
            StreamedResponseListener streamListener) throws IOException {
        SearchSuggestionsResponse record = new SearchSuggestionsResponse();
        Decoder dec = null;
        Object object = null;
        dec = DefaultDecoder.getStringInstance();
        object = dec.decode(dis, null);
        record.setQuery((String) object);
        // The suggestions are a string array: each element goes through the string decoder, and
        // the result is stored as a Vector.
        object = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance())/*stringarray*/.decode(dis, null);
        record.setSuggestions((Vector) object);
        return record;
    }
}
