/*
 * Decodes a DiscListing as a title string followed by a list of tracks. Each track is read by a
 * TrackListingDefaultDecoder wrapped in DefaultDecoder's array decoder.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.DiscListing;

import java.io.DataInputStream;
import java.io.IOException;

public class DiscListingDefaultDecoder implements Decoder
{
    public Object decode( DataInputStream inputStream, StreamedResponseListener listener ) throws IOException
    {
        Object result = null;

        DiscListing retval = new DiscListing();
        
        // setup our ( repeatable to save on garbage collection ) slave decoders for classes and arrays
        Decoder simpleClassDecoder
            = DefaultDecoder.getStringInstance();
        // Neither field is preceded by a null flag, so the stream must hold both of them, in this
        // order.
        Decoder simpleListDecoder_0 
            = DefaultDecoder.getArrayInstance( new TrackListingDefaultDecoder());
        
        // title
        result = simpleClassDecoder.decode( inputStream, null );
        retval.setTitle( (String) result );

        // tracks
        result = simpleListDecoder_0.decode( inputStream, null );
        retval.setTracks( (java.util.Vector) result );
        return retval;
    }

    
}
