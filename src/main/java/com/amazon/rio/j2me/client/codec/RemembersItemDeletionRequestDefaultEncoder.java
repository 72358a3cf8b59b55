/*
 * Writes a RemembersItemDeletionRequest as a single field: its deletions, encoded as an array of
 * strings by DefaultEncoder's array encoder wrapped around its string encoder.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.RemembersItemDeletionRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class RemembersItemDeletionRequestDefaultEncoder implements Encoder {
    public void encode(Object object, DataOutputStream dos) throws IOException {
        RemembersItemDeletionRequest record = (RemembersItemDeletionRequest) object;
        Encoder fieldEncoder;

        // array of string deletions
        fieldEncoder = DefaultEncoder.getArrayInstance(
            DefaultEncoder.getStringInstance());
        // No presence flag precedes this field, so deletions is written on every request.
        fieldEncoder.encode(record.getDeletions(), dos);
                    
    }
}
