package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Coordinates;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The implementation of <code>Encoder</code> interface.
 */
public class CoordinatesDefaultEncoder implements Encoder {
    /**
     * Serializes a <code>com.amazon.rio.j2me.client.services.mShop.Coordinates</code> object.
     * @param arg The object to serialize.
     * @param dos The output stream to be used during serialization.
     * @throws IOException an IOException occurred.
     */
    @Override
    public void encode(Object arg, DataOutputStream dos) throws IOException {
        // Writes latitude and then longitude with no presence flags, mirroring
        // CoordinatesDefaultDecoder. arg must be a non-null Coordinates, or the cast or the first
        // getter throws.
        Coordinates cmd_request = (Coordinates) arg;
        Encoder encoder01;
        encoder01 = DefaultEncoder.getStringInstance();
        encoder01.encode(cmd_request.getLatitude(), dos);
        Encoder encoder02;
        encoder02 = DefaultEncoder.getStringInstance();
        encoder02.encode(cmd_request.getLongitude(), dos);
    }
}
