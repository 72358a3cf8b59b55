/*
 * Decodes a GiftOption whose four fields are all optional: key, description, selected and unit
 * charge. Each field is preceded by a boolean that is true when it is absent. The fields are read
 * in that fixed order, and an absent field leaves its setter uncalled on the new GiftOption.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.GiftOption;

import java.io.DataInputStream;
import java.io.IOException;

public class GiftOptionDefaultDecoder implements Decoder
{
    public Object decode( DataInputStream inputStream, StreamedResponseListener listener ) throws IOException
    {
        Object result = null;

        GiftOption retval = new GiftOption();
        boolean isNull;
        
        // setup our ( repeatable to save on garbage collection ) slave decoders for classes and arrays
        Decoder simpleClassDecoder
            = DefaultDecoder.getStringInstance();
        Decoder simpleClassDecoder_0 
            = DefaultDecoder.getStringInstance();
        Decoder simpleClassDecoder_1 
            = DefaultDecoder.getBooleanInstance();
        Decoder simpleClassDecoder_2 
            = DefaultDecoder.getStringInstance();
        
        // giftOptionKey
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            result = simpleClassDecoder.decode( inputStream, null );
            retval.setGiftOptionKey( (java.lang.String) result );
        }

        // desc
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            result = simpleClassDecoder_0.decode( inputStream, null );
            retval.setDesc( (java.lang.String) result );
        }

        // selected
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            // selected is read by the boolean decoder only after a false null flag, so two
            // booleans appear in a row in the stream: first the flag, then the value.
            result = simpleClassDecoder_1.decode( inputStream, null );
            retval.setSelected( (java.lang.Boolean) result );
        }

        // unitCharge
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            // unitCharge is stored as a String, exactly as the string decoder returns it.
            result = simpleClassDecoder_2.decode( inputStream, null );
            retval.setUnitCharge( (java.lang.String) result );
        }
        return retval;
    }

    
}
