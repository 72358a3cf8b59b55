/*
 * Writes one CancelledItem as a quantity integer, an original-quantity integer and the line-item
 * id string, with no presence flags. CancelItemRequestDefaultEncoder hands this encoder to the
 * array encoder for its cancelledItems list.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CancelledItem;

import java.io.DataOutputStream;
import java.io.IOException;

public class CancelledItemDefaultEncoder implements Encoder {

    /**
     * {@inheritDoc}
     */
    public void encode(Object o, DataOutputStream dos) throws IOException {
        CancelledItem record = (CancelledItem) o;
        // Handle primitive field quantity
        Encoder fieldEncoder = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE);
        fieldEncoder.encode(record.getQuantity(), dos);

        fieldEncoder = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE);
        fieldEncoder.encode(record.getOriginalQuantity(), dos);

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getLineItemId(), dos);
    }
   
}
