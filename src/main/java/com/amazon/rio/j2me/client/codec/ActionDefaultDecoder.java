/*
 * Reads an Action as a required enum value, stored as an Integer type, followed by an optional
 * params string that is preceded by a boolean that is true when params is absent.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Action;

import java.io.DataInputStream;
import java.io.IOException;

public class ActionDefaultDecoder implements Decoder {
    public Object decode(DataInputStream dis, StreamedResponseListener streamedListener) throws IOException {
        Object value = null;

        Action obj = new com.amazon.rio.j2me.client.services.mShop.Action();

        Decoder decoder = DefaultDecoder.getEnumInstance(11);
        value = decoder.decode(dis, null);
        obj.setType(((Integer)value));

        // OPTIONAL Field: params
        boolean isnull = dis.readBoolean();
        // When the flag is true, params is left unset on the new Action.
        if(!isnull) {
            decoder = DefaultDecoder.getStringInstance();
            value = decoder.decode(dis, null);
            obj.setParams(((String)value));
        }

        return obj;
    }
}
