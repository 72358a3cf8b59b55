/*
 * Builds a GroupCell from a binary stream by reading group id, name, link label and a sample
 * CategoryCell, in that order. Unlike the flagged decoders alongside it, no field here has a null
 * marker, so all four are always read and set.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CategoryCell;
import com.amazon.rio.j2me.client.services.mShop.GroupCell;

import java.io.DataInputStream;
import java.io.IOException;

public class GroupCellDefaultDecoder implements Decoder {

    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        GroupCell data = new GroupCell();
        Object returnObject = null;
        Decoder decoder = null;
    
        // Start GroupCell.groupId
        decoder = DefaultDecoder.getStringInstance();
        returnObject = decoder.decode(in, null);
        data.setGroupId((String)returnObject);

        // Start GroupCell.name
        decoder = DefaultDecoder.getStringInstance();
        returnObject = decoder.decode(in, null);
        data.setName((String)returnObject);

        // Start GroupCell.linkLabel
        decoder = DefaultDecoder.getStringInstance();
        returnObject = decoder.decode(in, null);
        data.setLinkLabel((String)returnObject);

        // Start GroupCell.sampleCategory
        decoder = new CategoryCellDefaultDecoder();
        returnObject = decoder.decode(in, null);
        data.setSampleCategory((CategoryCell)returnObject);
        return data;
    }
}
