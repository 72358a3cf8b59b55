package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * <p>Provides default decoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.TrackingSummary</code>.</p>
 */
public class TrackingSummaryDefaultDecoder implements Decoder {

    /**
     * <p>Decodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.TrackingSummary</code>.</p>
     *
     * @param dis The <code>DataInputStream</code> from which the object should be read.
     * @param callback A <code>StreamedResponseListener</code> to receive streamed responses.
     */
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {

        // Shipment info is mandatory and is decoded first by its own decoder. The package status
        // list is optional.
        com.amazon.rio.j2me.client.services.mShop.TrackingSummary record = new com.amazon.rio.j2me.client.services.mShop.TrackingSummary();
        Decoder fieldDecoder = null;
        boolean fieldAbsent = false;
        Object data = null;

        fieldDecoder = new ShipmentInfoDefaultDecoder();
        data = fieldDecoder.decode(dis, null);
        record.setShipmentInfo((com.amazon.rio.j2me.client.services.mShop.ShipmentInfo) data);

        // When the flag is true, the list is not read and package status stays unset rather than
        // being set to an empty vector.
        fieldAbsent = dis.readBoolean();
        if (!fieldAbsent) {
            data = DefaultDecoder.getArrayInstance(new PackageStatusDefaultDecoder()).decode(dis, null);
            record.setPackageStatus((Vector) data);
        }

        return record;

    }

}
