/*
 * Writes an InvoiceInfoRequest as an integer category id followed by a title string, neither with
 * a null marker.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.InvoiceInfoRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class InvoiceInfoRequestDefaultEncoder implements Encoder {

    public void encode(Object objectIn, DataOutputStream out) throws IOException {
        InvoiceInfoRequest data = (InvoiceInfoRequest) objectIn;
        Encoder encoder = null;

        // Struct InvoiceInfoRequest
        // Member: categoryId
        encoder = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE);
        // The primitive id is boxed for the generic integer encoder; the title is passed as it is,
        // so a null title is left to the string encoder.
        encoder.encode(new Integer(data.getCategoryId()), out);

        // Member: title
        encoder = DefaultEncoder.getStringInstance();
        encoder.encode(data.getTitle(), out);
    }
}
