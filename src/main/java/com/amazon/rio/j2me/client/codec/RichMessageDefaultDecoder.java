/*
 * Reads a RichMessage: an optional image URL led by a boolean flag that is true when the URL is
 * absent, then a required array of HyperText messages decoded element by element by
 * HyperTextDefaultDecoder.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.RichMessage;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class RichMessageDefaultDecoder implements Decoder {
    public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
        RichMessage record = new RichMessage();
        Decoder fieldDecoder;
        Object data;             

        // boolean isNullImageUrl
        boolean isNullImageUrl = dis.readBoolean();

        if (!isNullImageUrl) {
            // string imageUrl
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setImageUrl((String) data);
                        
        }
            
        // array of HyperText messages
        fieldDecoder = DefaultDecoder.getArrayInstance(new HyperTextDefaultDecoder());
        data = fieldDecoder.decode(dis, null);
        // The array decoder's result is stored as a Vector; because the listener is null, elements
        // are not reported one by one.
        record.setMessages((Vector) data);            

        return record;
    }
}
