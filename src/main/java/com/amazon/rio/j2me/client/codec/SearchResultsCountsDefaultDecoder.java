/*
 * Reads a SearchResultsCounts as two required 32-bit ints in fixed order, totalCount then
 * availableCount, and returns the filled record. No flags precede them, and the callback is not
 * used.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.SearchResultsCounts;

import java.io.DataInputStream;
import java.io.IOException;

public class SearchResultsCountsDefaultDecoder implements Decoder {
    public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
        SearchResultsCounts record = new SearchResultsCounts();
        Decoder fieldDecoder;
        Object data;             

        // int totalCount
        fieldDecoder = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
        data = fieldDecoder.decode(dis, null);
        record.setTotalCount((Integer) data);            

        // int availableCount
        fieldDecoder = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
        data = fieldDecoder.decode(dis, null);
        // Both fields use the full int range, and nothing here checks that availableCount is no
        // greater than totalCount.
        record.setAvailableCount((Integer) data);            

        return record;
    }
}
