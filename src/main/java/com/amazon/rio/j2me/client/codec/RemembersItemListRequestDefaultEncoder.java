/*
 * Writes a RemembersItemListRequest in fixed order: maxImageDimension always, then offset and
 * count. Offset and count are each led by a boolean flag that is true when the value is null, and
 * the value follows only when the flag is false.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.RemembersItemListRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class RemembersItemListRequestDefaultEncoder implements Encoder {
    public void encode(Object object, DataOutputStream dos) throws IOException {
        RemembersItemListRequest record = (RemembersItemListRequest) object;
        Encoder fieldEncoder;

        // int maxImageDimension
        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        // The getter returns a primitive, so the value is boxed into an Integer for the encoder.
        fieldEncoder.encode(new Integer(record.getMaxImageDimension()), dos);

        // boolean isNullOffset
        boolean isNullOffset = record.getOffset() == null;
        dos.writeBoolean(isNullOffset);

        // When offset is null only the true flag is written, so the reader must skip straight to
        // the flag for count.
        if (!isNullOffset) {
            // int offset
            fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
            fieldEncoder.encode(record.getOffset(), dos);
                        
        }
            
        // boolean isNullCount
        boolean isNullCount = record.getCount() == null;
        dos.writeBoolean(isNullCount);

        if (!isNullCount) {
            // int count
            fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
            fieldEncoder.encode(record.getCount(), dos);
                        
        }
            
    }
}
