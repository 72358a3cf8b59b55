package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * <p>Provides default decoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.TrackListing</code>.</p>
 */
public class TrackListingDefaultDecoder implements Decoder {

    /**
     * <p>Decodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.TrackListing</code>.</p>
     *
     * @param dis The <code>DataInputStream</code> from which the object should be read.
     * @param callback A <code>StreamedResponseListener</code> to receive streamed responses.
     */
    public Object decode(DataInputStream dis, final StreamedResponseListener callback) throws IOException {

        // Title and track number are mandatory and read without flags. Duration and media url are
        // optional, each behind a flag that is true when absent. Reordering any read shifts every
        // later field.
        com.amazon.rio.j2me.client.services.mShop.TrackListing record = new com.amazon.rio.j2me.client.services.mShop.TrackListing();
        Decoder fieldDecoder = null;
        boolean fieldAbsent = false;
        Object data = null;

        fieldDecoder = DefaultDecoder.getStringInstance();
        data = fieldDecoder.decode(dis, null);
        record.setTitle((String) data);

        data = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setTrackNumber((String) data);

        fieldAbsent = dis.readBoolean();
        if (!fieldAbsent) {
            data = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setDuration((String) data);
        }

        fieldAbsent = dis.readBoolean();
        if (!fieldAbsent) {
            data = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setMediaUrl((String) data);
        }

        return record;

    }

}
