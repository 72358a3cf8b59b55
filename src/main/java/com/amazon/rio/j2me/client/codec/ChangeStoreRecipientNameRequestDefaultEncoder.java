/*
 * Writes a request to change the store recipient name: an optional cart id behind a boolean that
 * is true when the id is null, then the name string. The name has no flag and is written even when
 * the cart id is left out.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ChangeStoreRecipientNameRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class ChangeStoreRecipientNameRequestDefaultEncoder implements Encoder {

    @Override
    public void encode(final Object obj, final DataOutputStream dos) throws IOException {
        ChangeStoreRecipientNameRequest record = (ChangeStoreRecipientNameRequest) obj;
        Encoder fieldEncoder;
        boolean isAbsent;

        isAbsent = (record.getCartId() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getCartId(), dos);
        }

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getName(), dos);

    }
}
