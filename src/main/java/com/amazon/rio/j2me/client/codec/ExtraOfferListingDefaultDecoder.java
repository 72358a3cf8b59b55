/*
 * Decodes an ExtraOfferListing whose seven fields are all optional, each preceded by a boolean
 * that is true when the field is absent. The fields are read in a fixed order: merchant rating,
 * its message, rating count, percent positive, comments, shipping message and shipping charge. An
 * absent field leaves its setter uncalled. Nothing marks where one field ends and the next begins,
 * so adding, removing or reordering a step shifts every later read.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ExtraOfferListing;

import java.io.DataInputStream;
import java.io.IOException;

public class ExtraOfferListingDefaultDecoder implements Decoder
{
    public Object decode( DataInputStream inputStream, StreamedResponseListener listener ) throws IOException
    {
        Object result = null;

        ExtraOfferListing retval = new ExtraOfferListing();
        boolean isNull;
        
        // setup our ( repeatable to save on garbage collection ) slave decoders for classes and arrays
        Decoder simpleClassDecoder
            = DefaultDecoder.getIntegerInstance( 2L, 10L );
        Decoder simpleClassDecoder_0 
            = DefaultDecoder.getStringInstance();
        // The rating count and percent-positive decoders are built with the full signed 32-bit
        // range, while the merchantRating decoder is built with the bounds 2 and 10.
        Decoder simpleClassDecoder_1 
            = DefaultDecoder.getIntegerInstance( -2147483648L, 2147483647L );
        Decoder simpleClassDecoder_2 
            = DefaultDecoder.getIntegerInstance( -2147483648L, 2147483647L );
        Decoder simpleClassDecoder_3 
            = DefaultDecoder.getStringInstance();
        Decoder simpleClassDecoder_4
        = DefaultDecoder.getStringInstance();
        Decoder simpleClassDecoder_5
        = DefaultDecoder.getStringInstance();    
        
        // merchantRating
        isNull = inputStream.readBoolean();
        // Example: a stream that starts with true, then false and an encoded message, leaves
        // merchantRating unset and sets merchantRatingMessage.
        if(!isNull)
        {
            result = simpleClassDecoder.decode( inputStream, null );
            retval.setMerchantRating( (java.lang.Integer) result );
        }

        // merchantRatingMessage
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            result = simpleClassDecoder_0.decode( inputStream, null );
            retval.setMerchantRatingMessage( (java.lang.String) result );
        }

        // merchantRatingCount
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            result = simpleClassDecoder_1.decode( inputStream, null );
            retval.setMerchantRatingCount( (java.lang.Integer) result );
        }

        // merchantRatingPercentPositive
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            result = simpleClassDecoder_2.decode( inputStream, null );
            retval.setMerchantRatingPercentPositive( (java.lang.Integer) result );
        }

        // comments
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            result = simpleClassDecoder_3.decode( inputStream, null );
            retval.setComments( (java.lang.String) result );
        }

        // shippingMessage
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            result = simpleClassDecoder_4.decode( inputStream, null );
            retval.setShippingMessage( (java.lang.String) result );
        }

        // shippingCharge
        isNull = inputStream.readBoolean();
        // shippingCharge is decoded as a String rather than a number, so the value is stored
        // exactly as the string decoder returns it.
        if(!isNull)
        {
            result = simpleClassDecoder_5.decode( inputStream, null );
            retval.setShippingCharge( (java.lang.String) result );
        }
        return retval;
    }

    
}
