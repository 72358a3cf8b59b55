package com.amazon.rio.j2me.client.codec;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * <p>Provides default encoding functionality for instances of <code>com.amazon.rio.j2me.client.services.mShop.TradeInListAdditionRequest</code>.</p>
 */
public class TradeInListAdditionRequestDefaultEncoder implements Encoder {

    /**
     * <p>Encodes an instance of <code>com.amazon.rio.j2me.client.services.mShop.TradeInListAdditionRequest</code>.</p>
     *
     * @param o The object to encode.
     * @param dos The <code>DataOutputStream</code> onto which the object should be encoded.
     */
    public void encode(Object o, DataOutputStream dos) throws IOException {

        // The asin is always written. Quantity and condition id are each optional.
        com.amazon.rio.j2me.client.services.mShop.TradeInListAdditionRequest record = (com.amazon.rio.j2me.client.services.mShop.TradeInListAdditionRequest) o;
        Encoder fieldEncoder = null;
        boolean fieldAbsent = false;

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getAsin(), dos);

        // Each optional field is led by a flag that is true when the value is null. The value
        // follows only when it is not null.
        fieldAbsent = (record.getQuantity() == null);
        dos.writeBoolean(fieldAbsent);
        if (!fieldAbsent) {
            fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648, 2147483647);
            fieldEncoder.encode(record.getQuantity(), dos);
        }

        fieldAbsent = (record.getConditionId() == null);
        dos.writeBoolean(fieldAbsent);
        if (!fieldAbsent) {
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getConditionId(), dos);
        }

    }

}
