/*
 * Builds an InvoiceInfo from a binary stream: an optional category name, then an optional title.
 * Each is read only when its preceding boolean is false. When that boolean is true, nothing more
 * is read for the field and its setter is not called.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.InvoiceInfo;

import java.io.DataInputStream;
import java.io.IOException;

public class InvoiceInfoDefaultDecoder implements Decoder {

    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        InvoiceInfo data = new InvoiceInfo();
        Object returnObject = null;
        Decoder decoder = null;
    
        // Start InvoiceInfo.categoryName
        boolean isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setCategoryName((String)returnObject);
        }

        // Start InvoiceInfo.title
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setTitle((String)returnObject);
        }
        return data;
    }
}
