/*
 * Reads a OneClickAddress as a nested Address followed by an array of payment methods. Neither
 * field has a presence flag, so both must always be on the wire.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Address;
import com.amazon.rio.j2me.client.services.mShop.OneClickAddress;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class OneClickAddressDefaultDecoder implements Decoder 
{
    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException 
    {
        OneClickAddress o = new OneClickAddress();
        {
            Decoder decoder;
            Object object;


            decoder = new AddressDefaultDecoder();
            object = decoder.decode(in, null);
            o.setAddress((Address) object);
        }


        {
            Decoder decoder;
            Object object;


            // The array decoder runs PaymentMethodDefaultDecoder once per element and yields a
            // Vector of PaymentMethod objects.
            decoder = DefaultDecoder.getArrayInstance(new PaymentMethodDefaultDecoder());
            object = decoder.decode(in, null);
            o.setPaymentMethod((Vector)object);
        }


        return o;
    }

}
