/*
 * Rebuilds an AdvSearchResults record from the stream, reading its fields in the exact order the
 * writer emitted them. Each field is preceded by a boolean that is true when the value was null.
 * In that case nothing more is read for the field and its setter is not called. List fields are
 * read by an array decoder that wraps the element decoder and yields a Vector, and the streaming
 * callback is never used.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.AdvSearchResults;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Default Decoder Class for AdvSearchResults
 */
public class AdvSearchResultsDefaultDecoder implements Decoder
{

    /**
     * The callback argument is ignored, and nested decoders get null, so the whole record is built
     * in memory before it is returned. Field order is totalCount, availableCount, results, stubs,
     * refinements, filters, breadcrumbs, sortOptions.
     */
    public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException
    {
        AdvSearchResults record = new AdvSearchResults();

        // totalCount
        Object data;
        // True means the value is absent. Reading the value anyway would consume the next field's
        // flag as data and misalign everything after it.
        boolean nullValue = dis.readBoolean();
        
        if (!nullValue){
            // Uses the whole int range as bounds, matching the integer encoders used on the
            // writing side in this package.
            Decoder d = DefaultDecoder.getIntegerInstance(Integer.MIN_VALUE,Integer.MAX_VALUE);
            data = d.decode(dis, null);
            record.setTotalCount((Integer)data);
        }

        
        // availableCount
        nullValue = dis.readBoolean();
        
        if (!nullValue){
            Decoder d = DefaultDecoder.getIntegerInstance(Integer.MIN_VALUE,Integer.MAX_VALUE);
            data = d.decode(dis, null);
            record.setAvailableCount((Integer)data);
        }

        
        // results
        nullValue = dis.readBoolean();
        
        // Start array --------------------
        if (!nullValue){
            // Each element is decoded as a search result, and the array decoder collects the
            // elements into a Vector. The cast relies on that.
            Decoder d = DefaultDecoder.getArrayInstance(new com.amazon.rio.j2me.client.codec.SearchResultDefaultDecoder());
            data = d.decode(dis, null);
            record.setResults((Vector)data);
        } // end if
        // End array ----------------------

        
        // stubs
        nullValue = dis.readBoolean();
        
        // Start array --------------------
        if (!nullValue){
            Decoder d = DefaultDecoder.getArrayInstance(new com.amazon.rio.j2me.client.codec.MinimalItemDefaultDecoder());
            data = d.decode(dis, null);
            record.setStubs((Vector)data);
        } // end if
        // End array ----------------------

        
        // refinements
        nullValue = dis.readBoolean();
        
        // Start array --------------------
        if (!nullValue){
            Decoder d = DefaultDecoder.getArrayInstance(new com.amazon.rio.j2me.client.codec.RefinementBinDefaultDecoder());
            data = d.decode(dis, null);
            record.setRefinements((Vector)data);
        } // end if
        // End array ----------------------

        
        // filters
        nullValue = dis.readBoolean();
        
        // Filters is a single string here, not a list.
        if (!nullValue){
            Decoder d = DefaultDecoder.getStringInstance();
            data = d.decode(dis, null);
            record.setFilters((String)data);
        }

        
        // breadcrumbs
        nullValue = dis.readBoolean();
        
        // Start array --------------------
        if (!nullValue){
            // As with the other list fields, an absent breadcrumbs list leaves the record's field
            // unset rather than setting an empty Vector.
            Decoder d = DefaultDecoder.getArrayInstance(new com.amazon.rio.j2me.client.codec.BreadcrumbDefaultDecoder());
            data = d.decode(dis, null);
            record.setBreadcrumbs((Vector)data);
        } // end if
        // End array ----------------------

        
        // sortOptions
        nullValue = dis.readBoolean();
        
        // Start array --------------------
        if (!nullValue){
            // Last field. The record is returned with the stream positioned right after the sort
            // options.
            Decoder d = DefaultDecoder.getArrayInstance(new com.amazon.rio.j2me.client.codec.SortOptionDefaultDecoder());
            data = d.decode(dis, null);
            record.setSortOptions((Vector)data);
        } // end if
        // End array ----------------------

        return record;
    }
}
