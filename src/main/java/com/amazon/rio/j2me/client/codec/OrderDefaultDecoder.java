/*
 * Reads an Order in which all seven fields are optional and appear in this order: order id, status
 * strings, items, merchant name, shipping options, shipping speeds and shipping message. Each
 * field sits in its own block with a presence flag read first. A true flag means the field was
 * omitted and no bytes for it follow. Arrays are read by the generic array decoder wrapping an
 * element decoder and stored as Vectors. The callback is not used.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Order;
import com.amazon.rio.j2me.client.services.mShop.RichMessage;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class OrderDefaultDecoder implements Decoder 
{
    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        Order o = new Order();
        {
            // Each block declares its own flag, so removing or reordering a block shifts every
            // later read and corrupts the result.
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setOrderId((String) object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                // The status is a list of strings rather than one string. The array decoder wraps
                // the plain string decoder for each element.
                decoder = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance());
                object = decoder.decode(in, null);
                o.setStatus((Vector)object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                // Each element is decoded by ItemDefaultDecoder, and the result is a Vector of
                // whatever that decoder returns.
                decoder = DefaultDecoder.getArrayInstance(new ItemDefaultDecoder());
                object = decoder.decode(in, null);
                o.setItem((Vector)object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setMerchantName((String) object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                // The option and speed lists use separate element decoders and are stored in
                // separate fields, in this order.
                decoder = DefaultDecoder.getArrayInstance(new ShippingOptionDefaultDecoder());
                object = decoder.decode(in, null);
                o.setShippingOption((Vector)object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getArrayInstance(new ShippingSpeedDefaultDecoder());
                object = decoder.decode(in, null);
                o.setShippingSpeed((Vector)object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                // The shipping message is a single nested RichMessage, read by its own decoder
                // after its presence flag.
                decoder = new RichMessageDefaultDecoder();
                object = decoder.decode(in, null);
                o.setShippingMessage((RichMessage) object);
            }
        }


        return o;
    }

}
