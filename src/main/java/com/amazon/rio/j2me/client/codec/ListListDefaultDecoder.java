/*
 * Reads a ListList record: list id and title as required strings, then two optional booleans, each
 * preceded by a flag that is true when the value is absent. The read order must mirror the
 * writer's.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ListList;

import java.io.DataInputStream;
import java.io.IOException;

public class ListListDefaultDecoder implements Decoder {

    public Object decode(DataInputStream dis, StreamedResponseListener listener) throws IOException {

        ListList record = new ListList();
        Object f;
        Decoder fieldDecoder;
        
        fieldDecoder = DefaultDecoder.getStringInstance();
        f = fieldDecoder.decode(dis, null);
        record.setListId((String) f);

        f = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setListTitle((String) f);

        boolean isNull;
        // When this flag is true, setIsDefault is not called, and the next byte read is the
        // private field's presence flag.
        isNull = dis.readBoolean();
        if (!isNull) {
            f = DefaultDecoder.getBooleanInstance().decode(dis, null);
            record.setIsDefault((Boolean) f);
            
        }
        
        
        isNull = dis.readBoolean();
        if (!isNull) {
            f = DefaultDecoder.getBooleanInstance().decode(dis, null);
            record.setIsPrivate((Boolean) f);
            
        }
        
        
        
        
        return record;
    }
}
