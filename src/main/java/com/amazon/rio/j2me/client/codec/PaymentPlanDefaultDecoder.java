/*
 * Reads a PaymentPlan made of five optional strings: payment method id, credit card id, two
 * descriptions and a gift card amount. Each string is preceded by a presence flag. Unlike
 * PaymentMethodInfo, the payment method id here is optional. A fully empty plan is encoded as five
 * true bytes.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.PaymentPlan;

import java.io.DataInputStream;
import java.io.IOException;

public class PaymentPlanDefaultDecoder implements Decoder 
{
    public Object decode(DataInputStream in, StreamedResponseListener callback) 
    throws IOException
    {
        PaymentPlan o = new PaymentPlan();
        {
            // True means absent. In that case nothing more is read for this field, and the next
            // read is the credit-card-id flag.
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setPaymentMethodId((String) object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setCreditCardId((String) object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                // The two descriptions are separate optional fields, so either one can be present
                // alone.
                o.setDesc((String) object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setDesc2((String) object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                // The gift card amount stays a string and is not parsed into a number.
                o.setGiftCardAmount((String) object);
            }
        }


        return o;
    }

}
