/*
 * Reads an OrderSummary made of two optional fields. The first is an array of subtotal sections,
 * and the second is a gift-card/promo subtotal string. Each is preceded by a presence flag.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.OrderSummary;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class OrderSummaryDefaultDecoder implements Decoder 
{
    public Object decode(DataInputStream in, StreamedResponseListener callback) 
    throws IOException
    {
        OrderSummary o = new OrderSummary();
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                // Each element is read by SubtotalSectionDefaultDecoder, and the elements are
                // collected into a Vector.
                decoder = DefaultDecoder.getArrayInstance(new SubtotalSectionDefaultDecoder());

                object = decoder.decode(in, null);
                o.setSubtotalSection((Vector)object);
            }
        }
        {
            // When this flag is true, the string is skipped and the field stays unset.
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setGiftCardPromoSubtotal((String) object);
            }
        }


        return o;
    }

}
