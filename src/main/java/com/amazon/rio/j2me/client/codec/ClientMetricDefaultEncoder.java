/*
 * Writes one client metric: always its name, then time, count, size and info. Each of these four
 * is optional and preceded by a boolean that is true when the getter returns null. The three
 * numbers share the full-range int encoder, and info is a string.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ClientMetric;

import java.io.DataOutputStream;
import java.io.IOException;

public class ClientMetricDefaultEncoder implements Encoder {

    @Override
    public void encode(final Object obj, final DataOutputStream dos) throws IOException {
        ClientMetric record = (ClientMetric) obj;
        Encoder fieldEncoder;
        boolean isAbsent;

        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getName(), dos);

        // For example, a metric with only a count set writes the name, then true for time, false
        // followed by the count, true for size and true for info.
        isAbsent = (record.getTime() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
            fieldEncoder.encode(record.getTime(), dos);
        }

        isAbsent = (record.getCount() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
            fieldEncoder.encode(record.getCount(), dos);
        }

        isAbsent = (record.getSize() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
            fieldEncoder.encode(record.getSize(), dos);
        }

        isAbsent = (record.getInfo() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getInfo(), dos);
        }

    }
}
