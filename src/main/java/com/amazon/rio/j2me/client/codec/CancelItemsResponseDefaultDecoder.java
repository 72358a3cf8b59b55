/*
 * Reads a CancelItemsResponse as an account order, a list of shipping speeds and a list of error
 * strings. The three are read in that order with no presence flags, and the listener argument is
 * ignored.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.AccountOrder;
import com.amazon.rio.j2me.client.services.mShop.CancelItemsResponse;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class CancelItemsResponseDefaultDecoder implements Decoder {

    /**
     * {@inheritDoc}
     */
    public Object decode(DataInputStream dis, StreamedResponseListener ignored)
        throws IOException {
        CancelItemsResponse record = new CancelItemsResponse();
        Decoder fieldDecoder = new AccountOrderDefaultDecoder();
        Object data = fieldDecoder.decode(dis, null);
        record.setAccountOrder((AccountOrder) data);
        // Both lists are decoded with a null listener, so their elements come back only in the
        // returned Vector.
        data = DefaultDecoder.getArrayInstance(new ShippingSpeedDefaultDecoder()).decode(dis, null);
        record.setShippingSpeed(((Vector) data));
        data = DefaultDecoder.getArrayInstance(DefaultDecoder.getStringInstance()).decode(dis, null);
        record.setError((Vector) data);
        return record;
    }
   
}
