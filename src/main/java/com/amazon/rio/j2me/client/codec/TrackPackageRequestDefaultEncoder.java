package com.amazon.rio.j2me.client.codec;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * <p>Provides default encoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.TrackPackageRequest</code>.</p>
 */
public class TrackPackageRequestDefaultEncoder implements Encoder {

    /**
     * <p>Encodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.TrackPackageRequest</code>.</p>
     *
     * @param o The object to encode.
     * @param dos The <code>DataOutputStream</code> onto which the object should be encoded.
     */
    public void encode(Object o, DataOutputStream dos) throws IOException {

        // Three mandatory strings with no presence flags are written in this order: order id, ship
        // method, tracking number. The reader relies on position alone, so this order cannot
        // change on one side only.
        com.amazon.rio.j2me.client.services.mShop.TrackPackageRequest record = (com.amazon.rio.j2me.client.services.mShop.TrackPackageRequest) o;
        Encoder fieldEncoder = null;

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getOrderId(), dos);

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getShipMethod(), dos);

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getTrackingNum(), dos);

    }

}
