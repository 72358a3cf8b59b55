/*
 * Writes a CancelItemRequest as three strings (orderId, cancellationReason and cancellation info),
 * followed by the list of cancelled items. Each cancelled item is encoded by
 * CancelledItemDefaultEncoder through the array encoder.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CancelItemRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class CancelItemRequestDefaultEncoder implements Encoder {

    /**
     * {@inheritDoc}
     */
    public void encode(Object o, DataOutputStream dos) throws IOException {
        CancelItemRequest record = (CancelItemRequest) o;
        // Handle primitive field orderId
        Encoder fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getOrderId(), dos);

        // Handle primitive field cancellationReason
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getCancellationReason(), dos);

        // Handle primitive field cancellation info
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getCancellationInfo(), dos);

        // Handle list field cancelledItems
        fieldEncoder = DefaultEncoder.getArrayInstance(new CancelledItemDefaultEncoder());
        fieldEncoder.encode(record.getCancelledItems(), dos);
    }
   
}
