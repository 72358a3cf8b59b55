/*
 * Decodes a trade-in order response by handing each part of the stream to its own decoder in a
 * fixed sequence: a TradeInList, a TradeInOrderOptions record, arrays of shippers, addresses and
 * return options, and last an optional array of error strings. Each nested decoder consumes only
 * its own part, so this order must match the writer's layout.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.TradeInList;
import com.amazon.rio.j2me.client.services.mShop.TradeInOrderOptions;
import com.amazon.rio.j2me.client.services.mShop.TradeInOrderResponse;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class TradeInOrderResponseDefaultDecoder implements Decoder
{
	
    public Object decode(DataInputStream in, StreamedResponseListener listener) throws IOException
    {
        TradeInOrderResponse record = new TradeInOrderResponse();
        Decoder d = new TradeInListDefaultDecoder();
        Object o = d.decode(in, null);
        record.setList((TradeInList)o);
        d = new TradeInOrderOptionsDefaultDecoder();
        o = d.decode(in, null);
        record.setOrderOptions((TradeInOrderOptions)o);
        // The shipper, address and return option arrays have no presence flag before them, so they
        // are always read; the element decoder passed to getArrayInstance handles the entries, and
        // the result is stored as a Vector.
        o = DefaultDecoder.getArrayInstance(new TradeInShipperDefaultDecoder()).decode(in, null);
        record.setShippers((Vector)o);
        o = DefaultDecoder.getArrayInstance(new AddressDefaultDecoder()).decode(in, null);
        record.setAddresses((Vector)o);
        o = DefaultDecoder.getArrayInstance(new TradeInReturnOptionDefaultDecoder()).decode(in, null);
        record.setReturnOptions((Vector)o);
        boolean b;
        b = in.readBoolean();
        // The error strings follow only a false flag; on true setErrors is never called.
        if(!b){
            o = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance()).decode(in, null);
            record.setErrors((Vector)o);
        }
        return (Object)record;
    }

}
