/*
 * Reads a PaymentMethodInfo. The payment method id and name are mandatory strings with no presence
 * flag. They are followed by three optional strings: header details, header and instructions.
 * Since the first two fields have no flag, the reader assumes both are always present, and the
 * callback is ignored.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.PaymentMethodInfo;

import java.io.DataInputStream;
import java.io.IOException;

public class PaymentMethodInfoDefaultDecoder implements Decoder 
{
    public Object decode(DataInputStream in, StreamedResponseListener callback) 
    throws IOException
    {
        PaymentMethodInfo o = new PaymentMethodInfo();
        {
            Decoder decoder;
            Object object;


            // No flag is read before this field, so the stream must start directly with the
            // encoded string.
            decoder = DefaultDecoder.getStringInstance();

            object = decoder.decode(in, null);
            o.setPaymentMethodId((String) object);
        }


        {
            Decoder decoder;
            Object object;


            decoder = DefaultDecoder.getStringInstance();

            object = decoder.decode(in, null);
            o.setName((String) object);
        }


        {
            // From here on, each field is optional. A true flag means the field is absent and its
            // setter is never called.
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setHeaderDetails((String) object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setHeader((String) object);
            }
        }
        {
            // The instructions flag is read only after the header string has been consumed, so it
            // lands on the correct byte.
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setInstructions((String) object);
            }
        }


        return o;
    }

}
