/*
 * Reads a SearchSuggestion: a required query string, then optional department and filters strings,
 * each led by a boolean flag that is true when the value is absent and no string follows.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.SearchSuggestion;

import java.io.DataInputStream;
import java.io.IOException;

public class SearchSuggestionDefaultDecoder implements Decoder {
    public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
        SearchSuggestion record = new SearchSuggestion();
        Decoder fieldDecoder;
        Object data;             

        // string query
        fieldDecoder = DefaultDecoder.getStringInstance();
        data = fieldDecoder.decode(dis, null);
        record.setQuery((String) data);            

        // boolean isNullDepartment
        boolean isNullDepartment = dis.readBoolean();

        // A true flag leaves department unset and goes straight to the flag for filters; the two
        // optional fields are independent of each other.
        if (!isNullDepartment) {
            // string department
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setDepartment((String) data);
                        
        }
            
        // boolean isNullFilters
        boolean isNullFilters = dis.readBoolean();

        if (!isNullFilters) {
            // string filters
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setFilters((String) data);
                        
        }
            
        // The callback is never used; the record is returned after the filters block.
        return record;
    }
}
