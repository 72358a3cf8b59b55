/*
 * Writes a GroupRequest to a binary stream as its group id alone, through the shared string
 * encoder.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.GroupRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class GroupRequestDefaultEncoder implements Encoder {

    public void encode(Object objectIn, DataOutputStream out) throws IOException {
        GroupRequest data = (GroupRequest) objectIn;
        Encoder encoder = null;

        // Struct GroupRequest
        // Member: groupId
        encoder = DefaultEncoder.getStringInstance();
        // No null marker precedes the id, so the matching reader must expect the string directly.
        encoder.encode(data.getGroupId(), out);
    }
}
