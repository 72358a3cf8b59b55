package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.GetTradeInInfoResponse;

import java.io.DataInputStream;
import java.io.IOException;

public class GetTradeInInfoResponseDefaultDecoder implements Decoder
{
    /**
     * info is always read first, followed by the optional conditionDescByKey list.
     */
    public Object decode( DataInputStream inputStream, StreamedResponseListener listener ) throws IOException
    {
        Object result = null;

        GetTradeInInfoResponse retval = new GetTradeInInfoResponse();
        boolean isNull;
        
        // setup our ( repeatable to save on garbage collection ) slave decoders for classes and arrays
        Decoder simpleClassDecoder
            = new TradeInInfoDefaultDecoder();
        Decoder simpleListDecoder_0 
            = DefaultDecoder.getArrayInstance( new TradeInConditionDescDefaultDecoder());
        
        // info
        // this is a mandatory field...no need to check isNull
        result = simpleClassDecoder.decode( inputStream, null );
        retval.setInfo( (com.amazon.rio.j2me.client.services.mShop.TradeInInfo) result );

        // conditionDescByKey
        isNull = inputStream.readBoolean();
        if(!isNull)
        {
            result = simpleListDecoder_0.decode( inputStream, null );
            retval.setConditionDescByKey( (java.util.Vector) result );
        }
        return retval;
    }

    
}
