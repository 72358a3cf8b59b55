package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CreateListResponse;
import com.amazon.rio.j2me.client.services.mShop.ListList;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The implementation of <code>Decoder</code> interface.
 */
public class CreateListResponseDefaultDecoder implements Decoder {
    /**
     * Decodes serialized data into a <code>com.amazon.rio.j2me.client.services.mShop.CreateListResponse</code> object.
     * @param dis The input stream to read serialized data.
     * @param streamedResponseListener Not used by this decoder.
     * @return Decoded object.
     * @throws IOException an IOException occurred.
     */
    @Override
    public Object decode(DataInputStream dis, StreamedResponseListener streamedResponseListener) throws IOException {
        // The response holds a single mandatory list with no preceding presence flag.
        // ListListDefaultDecoder reads it straight from the stream, and nothing after it is
        // consumed here.
        CreateListResponse cmd_response = new CreateListResponse();
        Decoder decoder01;
        decoder01 = new ListListDefaultDecoder();
        Object val01 = decoder01.decode(dis, null);
        cmd_response.setList((ListList) val01);

        return cmd_response;
    }
}
