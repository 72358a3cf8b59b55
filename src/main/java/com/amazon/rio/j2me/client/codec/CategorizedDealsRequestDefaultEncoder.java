/*
 * Writes the optional settings of a categorized deals request. Each of the five fields is preceded
 * by a boolean that is true when the getter returns null. The value follows only when that boolean
 * is false, so a reader must check each flag before reading the field after it.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CategorizedDealsRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class CategorizedDealsRequestDefaultEncoder implements Encoder {

    @Override
    public void encode(final Object obj, final DataOutputStream dos) throws IOException {
        CategorizedDealsRequest record = (CategorizedDealsRequest) obj;
        Encoder fieldEncoder;
        boolean isAbsent;

        // For example, with onlyActive null and showVariations TRUE, the stream starts with true,
        // then false followed by the encoded TRUE.
        isAbsent = (record.getOnlyActive() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getBooleanInstance();
            fieldEncoder.encode(record.getOnlyActive(), dos);
        }

        isAbsent = (record.getShowVariations() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getBooleanInstance();
            fieldEncoder.encode(record.getShowVariations(), dos);
        }

        isAbsent = (record.getMaxSwatchDimension() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            // Dimensions go through the full-range int encoder, so any Integer value is accepted.
            fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
            fieldEncoder.encode(record.getMaxSwatchDimension(), dos);
        }

        isAbsent = (record.getMaxImageDimension() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
            fieldEncoder.encode(record.getMaxImageDimension(), dos);
        }

        isAbsent = (record.getNoPrefetchChildren() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getBooleanInstance();
            fieldEncoder.encode(record.getNoPrefetchChildren(), dos);
        }

    }
}
