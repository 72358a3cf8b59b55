/*
 * Reads a OneClickConfigResponse. A mandatory boolean status comes first. It is followed by device
 * name, address, payment method and shipping speed, each behind its own presence flag. Nested
 * address and payment method reuse their own decoders, which consume exactly their part of the
 * stream. The callback is ignored.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Address;
import com.amazon.rio.j2me.client.services.mShop.OneClickConfigResponse;
import com.amazon.rio.j2me.client.services.mShop.PaymentMethod;

import java.io.DataInputStream;
import java.io.IOException;

public class OneClickConfigResponseDefaultDecoder implements Decoder 
{
    public Object decode(DataInputStream in, StreamedResponseListener callback) 
    throws IOException
    {
        OneClickConfigResponse o = new OneClickConfigResponse();
        {
            Decoder decoder;
            Object object;


            decoder = DefaultDecoder.getBooleanInstance();

            object = decoder.decode(in, null);
            o.setOneClickStatus((Boolean) object);
        }

        // A true flag means absent and skips the field entirely, leaving it unset on the result.
        boolean elementIsNull = in.readBoolean();
        if (!elementIsNull) {

            Decoder decoder;
            Object object;


            decoder = DefaultDecoder.getStringInstance();

            object = decoder.decode(in, null);
            o.setDeviceName((String) object);
        }

        elementIsNull = in.readBoolean();
        if (!elementIsNull) {

            Decoder decoder;
            Object object;


            // The nested decoder reads all of the address's own fields before control returns
            // here, so the next flag is read at the right offset.
            decoder = new AddressDefaultDecoder();

            object = decoder.decode(in, null);
            o.setAddress((Address) object);
        }

        elementIsNull = in.readBoolean();
        if (!elementIsNull) {

            Decoder decoder;
            Object object;


            // This is a single PaymentMethod, not the array form used by the OneClickAddress
            // decoder.
            decoder = new PaymentMethodDefaultDecoder();

            object = decoder.decode(in, null);
            o.setPaymentMethod((PaymentMethod) object);
        }

        elementIsNull = in.readBoolean();
        if (!elementIsNull) {

            Decoder decoder;
            Object object;


            decoder = DefaultDecoder.getStringInstance();

            object = decoder.decode(in, null);
            o.setShippingSpeed((String) object);
        }


        return o;
    }

}
