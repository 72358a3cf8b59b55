package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.DeleteListRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Both fields are required strings, written with no null flag in the order listId, listType.
 */
public class DeleteListRequestDefaultEncoder implements Encoder {

    @Override
    public void encode(final Object obj, final DataOutputStream dos) throws IOException {
        DeleteListRequest record = (DeleteListRequest) obj;
        Encoder enc = DefaultEncoder.getStringInstance();
        enc.encode(record.getListId(), dos);
        enc.encode(record.getListType(), dos);
    }
}
