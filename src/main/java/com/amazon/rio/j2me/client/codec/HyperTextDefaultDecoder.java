/*
 * Builds a HyperText from a binary stream: optional text and optional TextAttributes, each behind
 * a boolean that is true when absent, followed by a line-break flag.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.HyperText;
import com.amazon.rio.j2me.client.services.mShop.TextAttributes;

import java.io.DataInputStream;
import java.io.IOException;

public class HyperTextDefaultDecoder implements Decoder {

    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        HyperText data = new HyperText();
        Object returnObject = null;
        Decoder decoder = null;
    
        // Start HyperText.text
        boolean isNull = in.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            returnObject = decoder.decode(in, null);
            data.setText((String)returnObject);
        }

        // Start HyperText.attributes
        isNull = in.readBoolean();
        if (!isNull) {
            decoder = new TextAttributesDefaultDecoder();
            returnObject = decoder.decode(in, null);
            data.setAttributes((TextAttributes)returnObject);
        }
        // The line-break flag has no null marker, so it is always read and set; a sender must
        // write it even when text and attributes are both absent.
        decoder = DefaultDecoder.getBooleanInstance();
        returnObject = decoder.decode(in, null);
        data.setLineBreak((Boolean)returnObject);
        return data;
    }
}
