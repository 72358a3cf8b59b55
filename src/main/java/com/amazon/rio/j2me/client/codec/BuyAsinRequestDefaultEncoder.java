/*
 * Writes a BuyAsinRequest as asin and offerId strings, then four nullable strings (listId,
 * listItemId, dealId, oneClickShippingSpeed), then clickStreamOrigin. Each nullable field is led
 * by a boolean that is true when the value is null, and its string follows only when present. A
 * reader must therefore test the same flags in the same order.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.BuyAsinRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class BuyAsinRequestDefaultEncoder implements Encoder {

    /**
     * {@inheritDoc}
     */
    public void encode(Object o, DataOutputStream dos) throws IOException {
        BuyAsinRequest record = (BuyAsinRequest) o;
        // Handle primitive field asin
        Encoder fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getAsin(), dos);

        // Handle primitive field offerId
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getOfferId(), dos);
        
        // Handle nullable field listId
        boolean isAbsent;
        // A null listId writes only the true flag; a non-null one writes false and then the
        // string.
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
        
        // Handle nullable field oneClickShippingSpeed
        if (record.getOneClickShippingSpeed() == null) {
            isAbsent = true;
        } else {
            isAbsent = false;
        }
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getOneClickShippingSpeed(), dos);
        }
        
        // Handle primitive field clickStreamOrigin
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getClickStreamOrigin(), dos);

    }
   
}
