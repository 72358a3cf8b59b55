/*
 * Writes one CartAddition as offerId and asin strings, three nullable strings (listId, listItemId,
 * dealId), a quantity integer and an isSavedItem boolean. Each nullable field is led by a boolean
 * that is true when the value is null, and the string follows only when it is present.
 * CartAdditionRequestDefaultEncoder passes this encoder to the array encoder for its additions
 * list.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CartAddition;

import java.io.DataOutputStream;
import java.io.IOException;

public class CartAdditionDefaultEncoder implements Encoder {

    /**
     * {@inheritDoc}
     */
    public void encode(Object o, DataOutputStream dos) throws IOException {
        CartAddition record = (CartAddition) o;
        // Handle primitive field offerId
        Encoder fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getOfferId(), dos);

        // Handle primitive field asin
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getAsin(), dos);
        
        // Handle nullable field listId
        boolean isAbsent;
        if (record.getListId() == null) {
            isAbsent = true;
        } else {
            isAbsent = false;
        }
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getListId(), dos);
        }

        // Handle nullable field listItemId
        if (record.getListItemId() == null) {
            isAbsent = true;
        } else {
            isAbsent = false;
        }
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getListItemId(), dos);
        }

        // Handle nullable field dealId
        if (record.getDealId() == null) {
            isAbsent = true;
        } else {
            isAbsent = false;
        }
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getDealId(), dos);
        }

        // Handle primitive field quantity
        fieldEncoder = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE);
        fieldEncoder.encode(record.getQuantity(), dos);

        // Handle primitive field IsSavedItem
        fieldEncoder = DefaultEncoder.getBooleanInstance();
        // The flag is boxed into a Boolean object because the encoder takes an Object.
        fieldEncoder.encode(record.getIsSavedItem() ? Boolean.TRUE : Boolean.FALSE, dos);
    }
   
}
