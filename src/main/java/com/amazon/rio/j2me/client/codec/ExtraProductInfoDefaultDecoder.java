/*
 * Decodes an ExtraProductInfo by reading ten fields in a fixed order. Structured parts such as
 * customer reviews, offer summaries, offers, video clips and disc listings are read by nested
 * per-type decoders. Optional fields are preceded by a boolean that is true when the field is
 * absent. details, descs, offerListSummaries and offers have no flag and are always decoded.
 * Because the nested decoders read their own fields in turn, one call consumes a whole
 * product-info record, and the listener is never passed on.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ExtraProductInfo;

import java.io.DataInputStream;
import java.io.IOException;

public class ExtraProductInfoDefaultDecoder implements Decoder
{
    public Object decode( DataInputStream inputStream, StreamedResponseListener listener ) throws IOException
    {
        Object result = null;

        ExtraProductInfo retval = new ExtraProductInfo();
        boolean isNull;
        
        // setup our ( repeatable to save on garbage collection ) slave decoders for classes and arrays
        Decoder simpleClassDecoder
            = new CustomerReviewsInfoDefaultDecoder();
        Decoder simpleListDecoder_0 
            = DefaultDecoder.getArrayInstance( new KeyValuePairDefaultDecoder());
        Decoder simpleListDecoder_1 
            = DefaultDecoder.getArrayInstance( new KeyValuePairDefaultDecoder());
        Decoder simpleListDecoder_2 
            = DefaultDecoder.getArrayInstance( new ConditionalOffersSummaryDefaultDecoder());
        Decoder simpleListDecoder_3 
            = DefaultDecoder.getArrayInstance( new OfferListingDefaultDecoder());
        Decoder simpleListDecoder_4 
            = DefaultDecoder.getArrayInstance( new HyperTextDefaultDecoder());
        Decoder simpleListDecoder_5 
            = DefaultDecoder.getArrayInstance( new ProductWarningDefaultDecoder());
        Decoder simpleClassDecoder_0 
            = new SimilarItemsResponseDefaultDecoder();
        Decoder simpleListDecoder_6 
            = DefaultDecoder.getArrayInstance( new VideoClipDefaultDecoder());
        // trackListings is a list of DiscListing records, and each of those carries its own list
        // of TrackListing entries, so this field decodes two levels of arrays.
        Decoder simpleListDecoder_7 
            = DefaultDecoder.getArrayInstance( new DiscListingDefaultDecoder());
        
        // customerReviewsInfo
        isNull = inputStream.readBoolean();
        // When the flag is true the customerReviewsInfo setter is skipped and reading continues
        // directly with the details list.
        if(!isNull)
        {
            result = simpleClassDecoder.decode( inputStream, null );
            retval.setCustomerReviewsInfo( (com.amazon.rio.j2me.client.services.mShop.CustomerReviewsInfo) result );
        }

        // details
        // this is a mandatory field...no need to check isNull
        result = simpleListDecoder_0.decode( inputStream, null );
        retval.setDetails( (java.util.Vector) result );

        // descs
        result = simpleListDecoder_1.decode( inputStream, null );
        retval.setDescs( (java.util.Vector) result );

        // offerListSummaries
        result = simpleListDecoder_2.decode( inputStream, null );
        // Like details and descs, the summaries and offers lists have no null flag, so the stream
        // must hold an encoded list here; there is no way to mark these lists absent.
        retval.setOfferListSummaries( (java.util.Vector) result );

        // offers
        result = simpleListDecoder_3.decode( inputStream, null );
        retval.setOffers( (java.util.Vector) result );

        // productMessages
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            result = simpleListDecoder_4.decode( inputStream, null );
            retval.setProductMessages( (java.util.Vector) result );
        }

        // productWarnings
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            result = simpleListDecoder_5.decode( inputStream, null );
            retval.setProductWarnings( (java.util.Vector) result );
        }

        // similarItems
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            // similarItems is a whole nested response read by SimilarItemsResponseDefaultDecoder,
            // so its bytes sit inline between the product warnings and the video clips.
            result = simpleClassDecoder_0.decode( inputStream, null );
            retval.setSimilarItems( (com.amazon.rio.j2me.client.services.mShop.SimilarItemsResponse) result );
        }

        // videoClips
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            result = simpleListDecoder_6.decode( inputStream, null );
            retval.setVideoClips( (java.util.Vector) result );
        }

        // trackListings
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            result = simpleListDecoder_7.decode( inputStream, null );
            retval.setTrackListings( (java.util.Vector) result );
        }
        return retval;
    }

    
}
