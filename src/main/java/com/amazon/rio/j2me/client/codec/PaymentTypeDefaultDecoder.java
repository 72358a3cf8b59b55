/*
 * Reads a PaymentType as two mandatory strings, name and then type key, with no presence flags and
 * with the callback unused.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.PaymentType;

import java.io.DataInputStream;
import java.io.IOException;

public class PaymentTypeDefaultDecoder implements Decoder 
{
    public Object decode(DataInputStream in, StreamedResponseListener callback) 
    throws IOException
    {
        PaymentType o = new PaymentType();
        {
            Decoder decoder;
            Object object;


            // Because no flag precedes either string, both must be on the wire, and swapping their
            // order would swap the values.
            decoder = DefaultDecoder.getStringInstance();

            object = decoder.decode(in, null);
            o.setName((String) object);
        }


        {
            Decoder decoder;
            Object object;


            decoder = DefaultDecoder.getStringInstance();

            object = decoder.decode(in, null);
            o.setTypeKey((String) object);
        }


        return o;
    }

}
