/*
 * Reads an OffersSummary from the stream. A mandatory int count comes first. It is followed by
 * lowest price, highest price and a boolean, each preceded by a presence flag. The callback
 * parameter is never used. A field whose flag says absent is not set at all, so it keeps whatever
 * default OffersSummary gives it.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.OffersSummary;

import java.io.DataInputStream;
import java.io.IOException;

public class OffersSummaryDefaultDecoder implements Decoder 
{
    public Object decode(DataInputStream in, StreamedResponseListener callback) 
    throws IOException
    {
        OffersSummary o = new OffersSummary();
        {
            Decoder decoder;
            Object object;


            // The full int range is allowed, so every 32-bit count is accepted.
            decoder = DefaultDecoder.getIntegerInstance(
                                                        -2147483648L,
                                                        2147483647L);

            object = decoder.decode(in, null);
            o.setCount((Integer) object);
        }

        // True means the field was omitted; in that case no string bytes follow, and the next read
        // is the highest-price flag.
        boolean elementIsNull = in.readBoolean();
        if (!elementIsNull) {

            Decoder decoder;
            Object object;


            decoder = DefaultDecoder.getStringInstance();

            object = decoder.decode(in, null);
            o.setLowestPrice((String) object);
        }

        elementIsNull = in.readBoolean();
        if (!elementIsNull) {

            Decoder decoder;
            Object object;


            decoder = DefaultDecoder.getStringInstance();

            object = decoder.decode(in, null);
            o.setHighestPrice((String) object);
        }

        elementIsNull = in.readBoolean();
        if (!elementIsNull) {

            Decoder decoder;
            Object object;


            decoder = DefaultDecoder.getBooleanInstance();

            object = decoder.decode(in, null);
            o.setSomeViolateMap((Boolean) object);
        }


        return o;
    }
}
