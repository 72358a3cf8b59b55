/*
 * Writes a request to move items between lists: source list id, destination list id and list type
 * as strings, then the item ids through an array encoder that wraps the string encoder. No field
 * here has a null flag.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.MoveListItemsRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class MoveListItemsRequestDefaultEncoder implements Encoder {
    
    public void encode(Object o, DataOutputStream dos) throws IOException {
        
        MoveListItemsRequest record = (MoveListItemsRequest) o;
        
        Encoder fieldEncoder;
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getSourceListId(), dos);

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getDestListId(), dos);

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getListType(), dos);

        // The item ids go to the array encoder exactly as getItemIds returns them.
        fieldEncoder = DefaultEncoder.getArrayInstance(DefaultEncoder.getStringInstance());
        fieldEncoder.encode(record.getItemIds(), dos);

        
    }
}
