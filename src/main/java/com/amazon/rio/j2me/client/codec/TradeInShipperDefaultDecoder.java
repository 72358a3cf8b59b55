/*
 * Decodes a TradeInShipper: a required shipper id and shipper name, then an optional message and
 * an optional image URL, each gated by a boolean that is true when the value is absent.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.TradeInShipper;

import java.io.DataInputStream;
import java.io.IOException;

public class TradeInShipperDefaultDecoder implements Decoder
{
	
    public Object decode(DataInputStream in, StreamedResponseListener listener) throws IOException
    {
        TradeInShipper record = new TradeInShipper();
        Decoder d = DefaultDecoder.getStringInstance();
        Object o = d.decode(in, null);
        record.setShipperId((String)o);
        o = DefaultDecoder.getStringInstance().decode(in, null);
        record.setShipperName((String)o);
        boolean b;
        // On a true flag no string is read and the setter is skipped, so the next boolean in the
        // stream belongs to the image URL.
        b = in.readBoolean();
        if(!b){
            o = DefaultDecoder.getStringInstance().decode(in, null);
            record.setShipperMessage((String)o);
        }
        b = in.readBoolean();
        if(!b){
            o = DefaultDecoder.getStringInstance().decode(in, null);
            record.setImageURL((String)o);
        }
        return (Object)record;
    }

}
