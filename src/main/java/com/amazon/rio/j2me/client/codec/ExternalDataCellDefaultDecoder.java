/*
 * Decodes an ExternalDataCell from a dataSource string, which is always read, and then an optional
 * list of key/value pairs stored as parameters.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ExternalDataCell;

import java.io.DataInputStream;
import java.io.IOException;

public class ExternalDataCellDefaultDecoder implements Decoder
{
    public Object decode( DataInputStream inputStream, StreamedResponseListener listener ) throws IOException
    {
        Object result = null;

        ExternalDataCell retval = new ExternalDataCell();
        boolean isNull;
        
        // setup our ( repeatable to save on garbage collection ) slave decoders for classes and arrays
        Decoder simpleClassDecoder
            = DefaultDecoder.getStringInstance();
        Decoder simpleListDecoder_0 
            = DefaultDecoder.getArrayInstance( new KeyValuePairDefaultDecoder());
        
        // dataSource
        result = simpleClassDecoder.decode( inputStream, null );
        retval.setDataSource( (String) result );

        // parameters
        isNull = inputStream.readBoolean();
        // The boolean read just before this is a null flag. When it is true no list bytes follow
        // and setParameters is not called, so the new ExternalDataCell keeps whatever its
        // constructor set.
        if(!isNull)
        {
            result = simpleListDecoder_0.decode( inputStream, null );
            retval.setParameters( (java.util.Vector) result );
        }
        return retval;
    }

    
}
