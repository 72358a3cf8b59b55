package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CreateListRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The implementation of <code>Encoder</code> interface.
 */
public class CreateListRequestDefaultEncoder implements Encoder {
    /**
     * Serializes a <code>com.amazon.rio.j2me.client.services.mShop.CreateListRequest</code> object.
     * @param arg The object to serialize.
     * @param dos The output stream to be used during serialization.
     * @throws IOException an IOException occurred.
     */
    @Override
    public void encode(Object arg, DataOutputStream dos) throws IOException {
        CreateListRequest cmd_request = (CreateListRequest) arg;
        Encoder encoder01;
        boolean zero01;
        // The name is written without a presence flag, so it is always expected on the wire.
        encoder01 = DefaultEncoder.getStringInstance();
        encoder01.encode(cmd_request.getName(), dos);
        // Optional fields use a flag convention. Write true and nothing else when the value is
        // null, or write false followed by the value. zero01 is reused for each field.
        if (cmd_request.getType() == null) {
            zero01 = true;
        } else {
            zero01 = false;
        }
        dos.writeBoolean(zero01);
        if (!zero01) {
            Encoder encoder02;
            encoder02 = DefaultEncoder.getStringInstance();
            encoder02.encode(cmd_request.getType(), dos);
        }
        // isPrivate follows the same convention, so a null Boolean costs only the single flag
        // byte.
        if (cmd_request.getIsPrivate() == null) {
            zero01 = true;
        } else {
            zero01 = false;
        }
        dos.writeBoolean(zero01);
        if (!zero01) {
            Encoder encoder03;
            encoder03 = DefaultEncoder.getBooleanInstance();
            encoder03.encode(cmd_request.getIsPrivate(), dos);
        }
    }
}
