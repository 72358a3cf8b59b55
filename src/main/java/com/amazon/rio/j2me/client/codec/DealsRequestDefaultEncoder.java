/*
 * Serializes a DealsRequest as three required ints (maxImageDimension, page, pageSize) and seven
 * optional fields in one fixed sequence, so a reader must consume them in exactly this order. Each
 * field takes its encoder from DefaultEncoder, and the full-int range makes every integer a plain
 * 4-byte signed big-endian value.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.DealsRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes the fields in bean order. The int fields carry no flag; every other field is preceded by
 * a boolean that is true when the value is null, and only a non-null value follows it.
 */
public class DealsRequestDefaultEncoder implements Encoder {

    @Override
    public void encode(final Object obj, final DataOutputStream dos) throws IOException {
        DealsRequest record = (DealsRequest) obj;
        Encoder fieldEncoder;
        boolean isAbsent;

        // max - min is 2^32-1, which is above 0xFFFF, and both bounds fit an int, so the encoder
        // uses writeInt: 640 goes out as 00 00 02 80.
        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getMaxImageDimension()), dos);

        // A null category writes only the byte 1; a present one writes 0 and then the
        // length-prefixed writeUTF string.
        isAbsent = (record.getCategory() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getCategory(), dos);
        }

        isAbsent = (record.getSlot() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getSlot(), dos);
        }

        // page and pageSize are written even when zero; a reader that skipped them would misread
        // every later flag.
        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getPage()), dos);

        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getPageSize()), dos);

        // A present Boolean costs two bytes (flag 0, then 1 or 0), and an absent one costs one
        // byte.
        isAbsent = (record.getShowExpired() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getBooleanInstance();
            fieldEncoder.encode(record.getShowExpired(), dos);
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
            // maxSwatchDimension is an Integer, so unlike maxImageDimension it can be absent; when
            // present it has the same 4-byte form.
            fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
            fieldEncoder.encode(record.getMaxSwatchDimension(), dos);
        }

        isAbsent = (record.getNoPrefetchChildren() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getBooleanInstance();
            fieldEncoder.encode(record.getNoPrefetchChildren(), dos);
        }

        isAbsent = (record.getIgnoreCustomerId() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getBooleanInstance();
            fieldEncoder.encode(record.getIgnoreCustomerId(), dos);
        }
    }
}
