/*
 * Builds an InvoiceCategory from a binary stream by reading an integer category id and then a
 * category name.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.InvoiceCategory;

import java.io.DataInputStream;
import java.io.IOException;

public class InvoiceCategoryDefaultDecoder implements Decoder {

    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        InvoiceCategory data = new InvoiceCategory();
        Object returnObject = null;
        Decoder decoder = null;
    
        // Start InvoiceCategory.categoryId
        decoder = DefaultDecoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE);
        returnObject = decoder.decode(in, null);
        data.setCategoryId((Integer)returnObject);
            // Neither field has a null marker, so both are always read and set, and the name's
            // bytes must directly follow the id.
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setCategoryName((String)returnObject);
        return data;
    }
}
