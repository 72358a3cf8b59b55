/*
 * Decodes a GenericCell made of four optional sub-cells: group, category, product quickview and
 * external data. Each sub-cell is preceded by a boolean that is true when it is absent. Each
 * present sub-cell is read by its own decoder and stored through its setter, and because every
 * flag is checked separately, any combination of sub-cells may be present.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.GenericCell;

import java.io.DataInputStream;
import java.io.IOException;

public class GenericCellDefaultDecoder implements Decoder
{
    public Object decode( DataInputStream inputStream, StreamedResponseListener listener ) throws IOException
    {
        Object result = null;

        GenericCell retval = new GenericCell();
        boolean isNull;
        
        // setup our ( repeatable to save on garbage collection ) slave decoders for classes and arrays
        Decoder simpleClassDecoder
            = new GroupCellDefaultDecoder();
        Decoder simpleClassDecoder_0 
            = new CategoryCellDefaultDecoder();
        Decoder simpleClassDecoder_1 
            = new ProductQuickviewDefaultDecoder();
        // External data cells are read by ExternalDataCellDefaultDecoder, which reads a dataSource
        // string followed by optional key/value parameters.
        Decoder simpleClassDecoder_2 
            = new ExternalDataCellDefaultDecoder();
        
        // group
        isNull = inputStream.readBoolean();
        // Example: the flags false, true, true, true decode only the group and leave category,
        // item and external unset.
        if(!isNull)
        {
            result = simpleClassDecoder.decode( inputStream, null );
            retval.setGroup( (com.amazon.rio.j2me.client.services.mShop.GroupCell) result );
        }

        // category
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            result = simpleClassDecoder_0.decode( inputStream, null );
            retval.setCategory( (com.amazon.rio.j2me.client.services.mShop.CategoryCell) result );
        }

        // item
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            result = simpleClassDecoder_1.decode( inputStream, null );
            retval.setItem( (com.amazon.rio.j2me.client.services.mShop.ProductQuickview) result );
        }

        // external
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            result = simpleClassDecoder_2.decode( inputStream, null );
            retval.setExternal( (com.amazon.rio.j2me.client.services.mShop.ExternalDataCell) result );
        }
        return retval;
    }

    
}
