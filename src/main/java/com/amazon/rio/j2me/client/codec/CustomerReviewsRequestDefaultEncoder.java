/*
 * Writes a customer reviews request to a binary stream in a fixed order: the ASIN string, the
 * start offset and count integers, then stars, sort type and ref marker, each of which is
 * optional. Each optional field is written as a boolean that is true when the getter returns null,
 * followed by the value only when that boolean is false. The mShop decoders read their optional
 * fields back with this same flag layout, so changing the order changes the wire format.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CustomerReviewsRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The implementation of <code>Encoder</code> interface.
 */
public class CustomerReviewsRequestDefaultEncoder implements Encoder {
    /**
     * Serializes a <code>com.amazon.rio.j2me.client.services.mShop.CustomerReviewsRequest</code> object.
     * @param arg The object to serialize.
     * @param dos The output stream to be used during serialization.
     * @throws IOException an IOException occurred.
     */
    @Override
    public void encode(Object arg, DataOutputStream dos) throws IOException {
        CustomerReviewsRequest cmd_request = (CustomerReviewsRequest) arg;
        Encoder encoder01;
        boolean zero01;
        encoder01 = DefaultEncoder.getStringInstance();
        encoder01.encode(cmd_request.getAsin(), dos);
        Encoder encoder02;
        encoder02 = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        // Start offset and count carry no presence flag, so they are written on every call. They
        // are boxed because encode takes an Object.
        encoder02.encode(new Integer(cmd_request.getStartOffset()), dos);
        Encoder encoder03;
        encoder03 = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        encoder03.encode(new Integer(cmd_request.getCount()), dos);
        // zero01 is reused for each optional field and recomputed before each write. For example,
        // a null stars value and a non-null sort type write true, then false followed by the
        // sort-type string.
        if (cmd_request.getStars() == null) {
            zero01 = true;
        } else {
            zero01 = false;
        }
        // The flag is written even when the value is skipped, so the reader always finds one
        // boolean per optional field.
        dos.writeBoolean(zero01);
        if (!zero01) {
            Encoder encoder04;
            encoder04 = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
            encoder04.encode(cmd_request.getStars(), dos);
        }
        if (cmd_request.getSortByType() == null) {
            zero01 = true;
        } else {
            zero01 = false;
        }
        dos.writeBoolean(zero01);
        if (!zero01) {
            Encoder encoder05;
            encoder05 = DefaultEncoder.getStringInstance();
            encoder05.encode(cmd_request.getSortByType(), dos);
        }
        if (cmd_request.getRefMarker() == null) {
            zero01 = true;
        } else {
            zero01 = false;
        }
        dos.writeBoolean(zero01);
        if (!zero01) {
            Encoder encoder06;
            encoder06 = DefaultEncoder.getStringInstance();
            encoder06.encode(cmd_request.getRefMarker(), dos);
        }
    }
}
