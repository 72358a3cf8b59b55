/*
 * Reads a customer reviews summary from a binary stream as a fixed sequence of fields: five
 * star-count integers, a review array, a sort-type array, one optional star filter and a closing
 * sort-type string. Each field goes to a nested decoder, either a shared one from DefaultDecoder
 * or a per-type one, and its result is cast and stored on a new CustomerReviewsInfo. The stream
 * carries no field names, so the read order must match the writer's order; moving one step
 * misaligns every later read.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CustomerReviewsInfo;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The implementation of <code>Decoder</code> interface.
 */
public class CustomerReviewsInfoDefaultDecoder implements Decoder {
    /**
     * Decodes serialized data into a <code>com.amazon.rio.j2me.client.services.mShop.CustomerReviewsInfo</code> object.
     * @param dis The input stream to read serialized data.
     * @param streamedResponseListener Not used by this decoder.
     * @return Decoded object.
     * @throws IOException an IOException occurred.
     */
    @Override
    public Object decode(DataInputStream dis, StreamedResponseListener streamedResponseListener) throws IOException {
        CustomerReviewsInfo cmd_response = new CustomerReviewsInfo();
        Decoder decoder01;
        // The bounds passed span exactly the Java int range, -2147483648 to 2147483647. The same
        // bounds are used for all five star counts and for the star filter.
        decoder01 = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
        Object val01 = decoder01.decode(dis, null);
        cmd_response.setOneStarCount((java.lang.Integer) val01);

        Decoder decoder02;
        decoder02 = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
        Object val02 = decoder02.decode(dis, null);
        cmd_response.setTwoStarCount((java.lang.Integer) val02);

        Decoder decoder03;
        decoder03 = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
        Object val03 = decoder03.decode(dis, null);
        cmd_response.setThreeStarCount((java.lang.Integer) val03);

        Decoder decoder04;
        decoder04 = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
        Object val04 = decoder04.decode(dis, null);
        cmd_response.setFourStarCount((java.lang.Integer) val04);

        Decoder decoder05;
        decoder05 = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
        Object val05 = decoder05.decode(dis, null);
        cmd_response.setFiveStarCount((java.lang.Integer) val05);

        Decoder decoder06;
        // The array decoder wraps a CustomerReviewDefaultDecoder, so each element is read as a
        // full review (rating, title, author, date, text). The result is stored as a Vector.
        decoder06 = DefaultDecoder.getArrayInstance(new CustomerReviewDefaultDecoder());
        Object val06 = decoder06.decode(dis, null);
        cmd_response.setReviews((Vector) val06);

        Decoder decoder07;
        decoder07 = DefaultDecoder.getArrayInstance(new KeyValuePairDefaultDecoder());
        Object val07 = decoder07.decode(dis, null);
        cmd_response.setSortTypes((Vector) val07);

        boolean field_07;
        // The star filter is the only field here guarded by a flag. A true flag means no value
        // follows and setSelectedStarFilter is not called. A false flag followed by an encoded 4
        // sets the filter to 4.
        field_07 = dis.readBoolean();
        if (!field_07) {
            Decoder decoder07x;
            decoder07x = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            Object val07x = decoder07x.decode(dis, null);
            cmd_response.setSelectedStarFilter((java.lang.Integer) val07x);
        }
        Decoder decoder08;
        // No flag comes before the selected sort type, so it is read on every call, whether or not
        // the star filter was present.
        decoder08 = DefaultDecoder.getStringInstance();
        Object val08 = decoder08.decode(dis, null);
        cmd_response.setSelectedSortType((java.lang.String) val08);

        return cmd_response;
    }
}
