package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Coordinates;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The implementation of <code>Decoder</code> interface.
 */
public class CoordinatesDefaultDecoder implements Decoder {
    /**
     * Decodes serialized data into a <code>com.amazon.rio.j2me.client.services.mShop.Coordinates</code> object.
     * @param dis The input stream to read serialized data.
     * @param streamedResponseListener Not used by this decoder.
     * @return Decoded object.
     * @throws IOException an IOException occurred.
     */
    @Override
    public Object decode(DataInputStream dis, StreamedResponseListener streamedResponseListener) throws IOException {
        // Both fields are mandatory strings with no presence flag. Latitude comes before
        // longitude, matching the order CoordinatesDefaultEncoder writes them. The values are kept
        // as text and are not parsed into numbers.
        Coordinates cmd_response = new Coordinates();
        Decoder decoder01;
        decoder01 = DefaultDecoder.getStringInstance();
        Object val01 = decoder01.decode(dis, null);
        cmd_response.setLatitude((java.lang.String) val01);

        Decoder decoder02;
        decoder02 = DefaultDecoder.getStringInstance();
        Object val02 = decoder02.decode(dis, null);
        cmd_response.setLongitude((java.lang.String) val02);

        return cmd_response;
    }
}
