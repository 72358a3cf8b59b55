package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.DeliveryLocationsSearchRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes the fields in the bean's declaration order: query, coordinates, radiusKm, page, size,
 * type, state. type is a required int; every other field is preceded by a boolean that is true
 * when the value is null, and only non-null values follow.
 */
public class DeliveryLocationsSearchRequestDefaultEncoder implements Encoder {
    @Override
    public void encode(final Object obj, final DataOutputStream dos) throws IOException {
        DeliveryLocationsSearchRequest record = (DeliveryLocationsSearchRequest) obj;
        boolean isAbsent;

        isAbsent = (record.getQuery() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            DefaultEncoder.getStringInstance().encode(record.getQuery(), dos);
        }

        isAbsent = (record.getCoordinates() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            new CoordinatesDefaultEncoder().encode(record.getCoordinates(), dos);
        }

        isAbsent = (record.getRadiusKm() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            DefaultEncoder.getStringInstance().encode(record.getRadiusKm(), dos);
        }

        isAbsent = (record.getPage() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L).encode(record.getPage(), dos);
        }

        isAbsent = (record.getSize() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L).encode(record.getSize(), dos);
        }

        DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L).encode(Integer.valueOf(record.getType()), dos);

        isAbsent = (record.getState() == null);
        dos.writeBoolean(isAbsent);
        if (!isAbsent) {
            DefaultEncoder.getStringInstance().encode(record.getState(), dos);
        }
    }
}
