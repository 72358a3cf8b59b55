package com.amazon.rio.j2me.client.codec;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * <p>Provides default encoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.SocialNetworkingRequest</code>.</p>
 */
public class SocialNetworkingRequestDefaultEncoder implements Encoder {

    /**
     * <p>Encodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.SocialNetworkingRequest</code>.</p>
     *
     * @param o The object to encode.
     * @param dos The <code>DataOutputStream</code> onto which the object should be encoded.
     */
    public void encode(Object o, DataOutputStream dos) throws IOException {

        // The social network is always written, while the cid is optional.
        com.amazon.rio.j2me.client.services.mShop.SocialNetworkingRequest record = (com.amazon.rio.j2me.client.services.mShop.SocialNetworkingRequest) o;
        Encoder fieldEncoder = null;
        boolean fieldAbsent = false;

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getSocialNetwork(), dos);

        // A true flag means the cid is absent and nothing more is written for it. The reader must
        // read the flag before the string.
        fieldAbsent = (record.getSocialNetworkCid() == null);
        dos.writeBoolean(fieldAbsent);
        if (!fieldAbsent) {
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getSocialNetworkCid(), dos);
        }

    }

}
