/*
 * Reads a MultiImage holding two optional URLs, standard then high resolution. Each is guarded by
 * a boolean that is true when the URL is absent, so either, both or neither may be set on the
 * result.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.MultiImage;

import java.io.DataInputStream;
import java.io.IOException;

public class MultiImageDefaultDecoder implements Decoder {

    public Object decode(DataInputStream dis, StreamedResponseListener listener) throws IOException {

        MultiImage record = new MultiImage();
        Object f;
        Decoder fieldDecoder;
        
        boolean isNull;
        isNull = dis.readBoolean();
        if (!isNull) {
            fieldDecoder = DefaultDecoder.getStringInstance();
            f = fieldDecoder.decode(dis, null);
            record.setStandardUrl((String) f);
            
        }
        
        
        // The hires flag is read whether or not the standard URL was present.
        isNull = dis.readBoolean();
        if (!isNull) {
            fieldDecoder = DefaultDecoder.getStringInstance();
            f = fieldDecoder.decode(dis, null);
            record.setHiresUrl((String) f);
            
        }
        
        
        
        
        return record;
    }
}
