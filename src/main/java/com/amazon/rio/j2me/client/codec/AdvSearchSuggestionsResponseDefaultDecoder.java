/*
 * Reads an AdvSearchSuggestionsResponse made of a query string and a list of suggestions. Neither
 * field has a presence flag, so both are always read.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.AdvSearchSuggestionsResponse;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Default Decoder Class for AdvSearchSuggestionsResponse
 */
public class AdvSearchSuggestionsResponseDefaultDecoder implements Decoder
{

    public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException
    {
        AdvSearchSuggestionsResponse record = new AdvSearchSuggestionsResponse();

        // query
        Decoder dec = DefaultDecoder.getStringInstance();
        // No flag is read first. This decoder and its writer must agree that the query is always
        // present.
        Object data = dec.decode(dis, null);
        record.setQuery((String)data);

        
        // suggestions
        dec = DefaultDecoder.getArrayInstance(new SearchSuggestionDefaultDecoder());
        // The array decoder wraps the suggestion decoder, and its result is stored as a Vector.
        // The callback is not used.
        data = dec.decode(dis, null);
        record.setSuggestions((Vector)data);

        return record;
    }
}
