/*
 * Reads a PersonResult. A mandatory full name comes first. It is followed by optional registries,
 * optional key-value attributes, an optional social network id and an optional picture URL. The
 * list fields are decoded into Vectors by the generic array decoder. Each optional field is
 * preceded by a presence flag, where true means absent.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.PersonResult;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class PersonResultDefaultDecoder implements Decoder 
{
    public Object decode(DataInputStream in, StreamedResponseListener callback) 
    throws IOException
    {
        PersonResult o = new PersonResult();
        {
            Decoder decoder;
            Object object;


            // The full name has no presence flag and must always be present in the stream.
            decoder = DefaultDecoder.getStringInstance();

            object = decoder.decode(in, null);
            o.setFullName((String) object);
        }


        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                // Each registry element is read by ListListDefaultDecoder, and the results are
                // collected into a Vector.
                decoder = DefaultDecoder.getArrayInstance(new ListListDefaultDecoder());
                object = decoder.decode(in, null);
                o.setRegistries((Vector)object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                // Attributes arrive as a list of key-value pairs, not a map. The order and any
                // duplicate keys are kept as they appear in the stream.
                decoder = DefaultDecoder.getArrayInstance(new KeyValuePairDefaultDecoder());
                object = decoder.decode(in, null);
                o.setAttributes((Vector)object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setSocialNetworkId((String) object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                // The picture URL is stored as a raw string and is not validated here.
                o.setPictureUrl((String) object);
            }
        }


        return o;
    }

}
