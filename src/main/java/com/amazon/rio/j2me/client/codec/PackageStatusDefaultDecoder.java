/*
 * Reads a PackageStatus made of four optional strings in a fixed order: update date, update time,
 * location and message. Each is behind a presence flag, and the callback is not used. Date and
 * time arrive as plain strings and are not parsed here.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.PackageStatus;

import java.io.DataInputStream;
import java.io.IOException;

public class PackageStatusDefaultDecoder implements Decoder 
{
    public Object decode(DataInputStream in, StreamedResponseListener callback) 
    throws IOException
    {
        PackageStatus o = new PackageStatus();
        {
            // A true flag means absent, so no string bytes follow and the setter is not called. If
            // the stream ends early, the read fails with an IOException.
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setUpdateDate((String) object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setUpdateTime((String) object);
            }
        }
        {
            // The location flag is read only after the time field has been fully consumed, so it
            // is never misread as time data.
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setLocation((String) object);
            }
        }
        {
            boolean elementIsNull = in.readBoolean();
            if (!elementIsNull) {

                Decoder decoder;
                Object object;


                decoder = DefaultDecoder.getStringInstance();

                object = decoder.decode(in, null);
                o.setMessage((String) object);
            }
        }


        return o;
    }

}
