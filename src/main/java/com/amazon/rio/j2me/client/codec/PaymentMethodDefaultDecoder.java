/*
 * Reads a PaymentMethod made of eleven optional strings: brand, card id, issuer, method, month,
 * year-related number, name, number, year and three gc fields. Each field is one block that reads
 * a presence flag, and the string follows only when that flag is false. There are no mandatory
 * fields, so a stream of eleven true bytes yields an empty PaymentMethod. Every value, including
 * month and year, is kept as a string without conversion, and the callback is unused.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.PaymentMethod;

import java.io.DataInputStream;
import java.io.IOException;

public class PaymentMethodDefaultDecoder implements Decoder 
{
    public Object decode(DataInputStream in, StreamedResponseListener callback) 
    throws IOException
    {
        PaymentMethod o = new PaymentMethod();
        {
            // The flag is true when the brand was omitted. In that case the next byte read is
            // already the card-id flag.
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setBrand((String) object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setCardId((String) object);
            }
        }
        {
            // The blocks must stay in the order the writer used, because moving one shifts all
            // later fields onto the wrong setters.
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setIssuer((String) object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setMethod((String) object);
            }
        }
        {
            // Month is read as a string, so no range or numeric check is applied here.
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setMonth((String) object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setName((String) object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setNumber((String) object);
            }
        }
        {
            // Year, like month, is stored exactly as received.
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setYear((String) object);
            }
        }
        {
            // The three gc fields (amount, currency, display) are independent: any of them can be
            // present while the others are absent.
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                // The amount arrives as text, so any arithmetic on it needs parsing elsewhere.
                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setGcAmount((String) object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setGcCurrency((String) object);
            }
        }
        {
            // This last optional field ends the record, and the next byte in the stream belongs to
            // whatever follows this PaymentMethod.
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setGcDisplay((String) object);
            }
        }


        return o;
    }

}
