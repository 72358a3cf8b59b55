/*
 * Reads a TradeInReturnOption as three required strings in order: return option id, short message,
 * long message.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.TradeInReturnOption;

import java.io.DataInputStream;
import java.io.IOException;

public class TradeInReturnOptionDefaultDecoder implements Decoder
{
	
    public Object decode(DataInputStream in, StreamedResponseListener listener) throws IOException
    {
        TradeInReturnOption record = new TradeInReturnOption();
        // None of these fields has a presence flag before it, so the writer must always supply all
        // three strings.
        Decoder d = DefaultDecoder.getStringInstance();
        Object o = d.decode(in, null);
        record.setReturnOptionId((String)o);
        o = DefaultDecoder.getStringInstance().decode(in, null);
        record.setShortMessage((String)o);
        o = DefaultDecoder.getStringInstance().decode(in, null);
        record.setLongMessage((String)o);
        return (Object)record;
    }

}
