/*
 * Rebuilds a TradeInOrderOptions record from a stream by reading three optional string fields in a
 * fixed order: shipper id, address id, then return option id. Each field is preceded by a boolean
 * that is true when the value is absent, which is the layout TradeInOrderOptionsDefaultEncoder
 * writes.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.TradeInOrderOptions;

import java.io.DataInputStream;
import java.io.IOException;

public class TradeInOrderOptionsDefaultDecoder implements Decoder
{
	
    public Object decode(DataInputStream in, StreamedResponseListener listener) throws IOException
    {
        TradeInOrderOptions record = new TradeInOrderOptions();
        boolean b;
        b = in.readBoolean();
        // A false flag means a string follows; on true nothing is read for this field, its setter
        // is not called, and the next flag is read at once.
        if(!b){
            Decoder d = DefaultDecoder.getStringInstance();
            Object o = d.decode(in, null);
            record.setSelectedShipperId((String)o);
        }
        b = in.readBoolean();
        if(!b){
            Decoder d = DefaultDecoder.getStringInstance();
            Object o = d.decode(in, null);
            record.setSelectedAddressId((String)o);
        }
        b = in.readBoolean();
        if(!b){
            Decoder d = DefaultDecoder.getStringInstance();
            Object o = d.decode(in, null);
            record.setSelectedReturnOptionId((String)o);
        }
        return (Object)record;
    }

}
