/*
 * Reads a Dimension from the stream by decoding five fields in a fixed order: the displayLabel
 * string, the values string list, the swatches list of octet arrays, an optional preselect
 * boolean, and the swatchUrls string list. Each field is read by a sub-decoder obtained from
 * DefaultDecoder and stored through the matching setter. The listener argument is ignored and
 * every sub-decoder gets null, so the result arrives only as one finished object.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Dimension;

import java.io.DataInputStream;
import java.io.IOException;

public class DimensionDefaultDecoder implements Decoder
{
    public Object decode( DataInputStream inputStream, StreamedResponseListener listener ) throws IOException
    {
        Object result = null;

        Dimension retval = new Dimension();
        boolean isNull;
        
        // setup our ( repeatable to save on garbage collection ) slave decoders for classes and arrays
        Decoder simpleClassDecoder
            = DefaultDecoder.getStringInstance();
        Decoder simpleListDecoder_0 
            = DefaultDecoder.getArrayInstance( DefaultDecoder.getStringInstance() );
        Decoder simpleListDecoder_1 
            = DefaultDecoder.getArrayInstance( DefaultDecoder.getOctetArrayInstance() );
        Decoder simpleClassDecoder_0 
            = DefaultDecoder.getBooleanInstance();
        Decoder simpleListDecoder_2 
            = DefaultDecoder.getArrayInstance( DefaultDecoder.getStringInstance() );
        
        // displayLabel
        result = simpleClassDecoder.decode( inputStream, null );
        retval.setDisplayLabel( (String) result );

        // values
        result = simpleListDecoder_0.decode( inputStream, null );
        retval.setValues( (java.util.Vector) result );

        // swatches
        result = simpleListDecoder_1.decode( inputStream, null );
        retval.setSwatches( (java.util.Vector) result );

        // preselect
        isNull = inputStream.readBoolean();
        // Only preselect carries a leading flag. When the flag is true the field was absent, so
        // the setter is skipped and the next bytes belong to swatchUrls.
        if(!isNull)
        {
            result = simpleClassDecoder_0.decode( inputStream, null );
            retval.setPreselect( (java.lang.Boolean) result );
        }

        // swatchUrls
        result = simpleListDecoder_2.decode( inputStream, null );
        retval.setSwatchUrls( (java.util.Vector) result );
        return retval;
    }

    
}
