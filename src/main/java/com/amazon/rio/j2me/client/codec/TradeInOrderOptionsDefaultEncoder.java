/*
 * Writes a TradeInOrderOptions record as three flagged optional strings in the order shipper id,
 * address id, return option id, the same order TradeInOrderOptionsDefaultDecoder reads them back.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.TradeInOrderOptions;

import java.io.DataOutputStream;
import java.io.IOException;

public class TradeInOrderOptionsDefaultEncoder implements Encoder
{
	
    public void encode(Object o, DataOutputStream out) throws IOException
    {
        TradeInOrderOptions record = (TradeInOrderOptions)o;
        boolean b;
        // The flag is true when the field is null, so a null never reaches the string encoder and
        // the reader knows to skip the field; reordering these three blocks would put the decoder
        // out of step with the stream.
        b = record.getSelectedShipperId() == null ? true : false;
        out.writeBoolean(b);
        if(!b){
            Encoder e = DefaultEncoder.getStringInstance();
            e.encode(record.getSelectedShipperId(), out);
        }
        b = record.getSelectedAddressId() == null ? true : false;
        out.writeBoolean(b);
        if(!b){
            Encoder e = DefaultEncoder.getStringInstance();
            e.encode(record.getSelectedAddressId(), out);
        }
        b = record.getSelectedReturnOptionId() == null ? true : false;
        out.writeBoolean(b);
        if(!b){
            Encoder e = DefaultEncoder.getStringInstance();
            e.encode(record.getSelectedReturnOptionId(), out);
        }
    }

}
