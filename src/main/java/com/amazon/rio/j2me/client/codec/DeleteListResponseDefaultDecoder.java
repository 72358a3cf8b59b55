package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.DeleteListResponse;
import com.amazon.rio.j2me.client.services.mShop.ListList;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The default list left after the deletion is optional (there is none once the last list is
 * gone), so it follows a flag that is true when absent.
 */
public class DeleteListResponseDefaultDecoder implements Decoder {

    @Override
    public Object decode(final DataInputStream dis, final StreamedResponseListener callback) throws IOException {
        DeleteListResponse record = new DeleteListResponse();
        boolean isAbsent = dis.readBoolean();
        if (!isAbsent) {
            Decoder fieldDecoder = new ListListDefaultDecoder();
            record.setDefaultList((ListList) fieldDecoder.decode(dis, null));
        }
        return record;
    }
}
