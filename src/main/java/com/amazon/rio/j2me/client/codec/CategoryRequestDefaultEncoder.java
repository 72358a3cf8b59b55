/*
 * Writes a category request as the category id string followed by offset and count. Offset and
 * count are each boxed from a primitive int and written with the full-range int encoder. No field
 * is optional, so all three are always written in this order.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CategoryRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class CategoryRequestDefaultEncoder implements Encoder {

    @Override
    public void encode(final Object obj, final DataOutputStream dos) throws IOException {
        CategoryRequest record = (CategoryRequest) obj;
        Encoder fieldEncoder;

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getCategoryId(), dos);

        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getOffset()), dos);

        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getCount()), dos);
    }
}
