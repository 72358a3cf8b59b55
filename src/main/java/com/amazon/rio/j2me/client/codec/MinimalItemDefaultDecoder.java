/*
 * Reads a MinimalItem whose two string fields, ASIN and image URL, are both optional. Each is
 * preceded by a boolean that is true when the value was not sent, so an item can decode with
 * neither set.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.MinimalItem;

import java.io.DataInputStream;
import java.io.IOException;

public class MinimalItemDefaultDecoder implements Decoder {

    public Object decode(DataInputStream dis, StreamedResponseListener listener) throws IOException {

        MinimalItem record = new MinimalItem();
        Object f;
        Decoder fieldDecoder;
        
        boolean isNull;
        // Even the first field here has a presence flag, unlike records that open with a required
        // id.
        isNull = dis.readBoolean();
        if (!isNull) {
            fieldDecoder = DefaultDecoder.getStringInstance();
            f = fieldDecoder.decode(dis, null);
            record.setAsin((String) f);
            
        }
        
        
        isNull = dis.readBoolean();
        if (!isNull) {
            fieldDecoder = DefaultDecoder.getStringInstance();
            f = fieldDecoder.decode(dis, null);
            record.setImageUrl((String) f);
            
        }
        
        
        
        
        return record;
    }
}
