/*
 * Reads a Breadcrumb whose only field is its name, decoded as a string with no presence flag, so a
 * name is always read; the listener is ignored.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Breadcrumb;

import java.io.DataInputStream;
import java.io.IOException;

public class BreadcrumbDefaultDecoder implements Decoder {

    /**
     * {@inheritDoc}
     */
    public Object decode(DataInputStream dis, StreamedResponseListener ignored)
        throws IOException {
        Breadcrumb record = new Breadcrumb();
        // Handle primitive field name
        Object data = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setName((String) data);

        return record;
    }
   
}
