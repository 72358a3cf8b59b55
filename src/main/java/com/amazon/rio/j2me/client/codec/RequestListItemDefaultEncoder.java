/*
 * Writes a RequestListItem as four strings in fixed order: listType, asin, listItemId, listId.
 * None of them has a presence flag, so the reader expects all four every time, and the order must
 * not change.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.RequestListItem;

import java.io.DataOutputStream;
import java.io.IOException;

public class RequestListItemDefaultEncoder implements Encoder {
    public void encode(Object object, DataOutputStream dos) throws IOException {
        RequestListItem record = (RequestListItem) object;
        Encoder fieldEncoder;

        // string listType
        fieldEncoder = DefaultEncoder.getStringInstance();
        // Each field gets its own call to getStringInstance, and the order of these calls is the
        // order on the wire.
        fieldEncoder.encode(record.getListType(), dos);
                    

        // string asin
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getAsin(), dos);
                    

        // string listItemId
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getListItemId(), dos);
                    

        // string listId
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getListId(), dos);
                    
    }
}
