package com.amazon.rio.j2me.client.codec;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * <p>Provides default encoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.SocialNetworkingFriendsRequest</code>.</p>
 */
public class SocialNetworkingFriendsRequestDefaultEncoder implements Encoder {

    /**
     * <p>Encodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.SocialNetworkingFriendsRequest</code>.</p>
     *
     * @param o The object to encode.
     * @param dos The <code>DataOutputStream</code> onto which the object should be encoded.
     */
    public void encode(Object o, DataOutputStream dos) throws IOException {

        // Fields are written in a fixed order, and the reading side must follow the same order.
        // Only the query is optional.
        com.amazon.rio.j2me.client.services.mShop.SocialNetworkingFriendsRequest record = (com.amazon.rio.j2me.client.services.mShop.SocialNetworkingFriendsRequest) o;
        Encoder fieldEncoder = null;
        boolean fieldAbsent = false;

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getSocialNetwork(), dos);

        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648, 2147483647);
        fieldEncoder.encode(record.getTotalCount(), dos);

        fieldEncoder = DefaultEncoder.getEnumInstance(2);
        fieldEncoder.encode(record.getSortType(), dos);

        // The flag is true when the query is absent. The string follows only when the query is
        // present.
        fieldAbsent = (record.getQuery() == null);
        dos.writeBoolean(fieldAbsent);
        if (!fieldAbsent) {
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getQuery(), dos);
        }

    }

}
