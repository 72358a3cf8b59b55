/*
 * Reads an AvodInfoResponse, whose only field is an optional trailer URL preceded by a boolean
 * that is true when the URL was null.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.AvodInfoResponse;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Default Decoder Class for AvodInfoResponse
 */
public class AvodInfoResponseDefaultDecoder implements Decoder
{

    public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException
    {
        AvodInfoResponse record = new AvodInfoResponse();

        // trailerUrl
        Object data;
        // When the flag is true, no string is read and the trailer URL stays unset on the returned
        // record. The callback is ignored.
        boolean nullValue = dis.readBoolean();
        
        if (!nullValue){
            Decoder d = DefaultDecoder.getStringInstance();
            data = d.decode(dis, null);
            record.setTrailerUrl((String)data);
        }

        return record;
    }
}
