package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CustomerReview;
import com.amazon.rio.j2me.client.services.mShop.Date;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The implementation of <code>Decoder</code> interface.
 */
public class CustomerReviewDefaultDecoder implements Decoder {
    /**
     * Decodes serialized data into a <code>com.amazon.rio.j2me.client.services.mShop.CustomerReview</code> object.
     * @param dis The input stream to read serialized data.
     * @param streamedResponseListener Not used by this decoder.
     * @return Decoded object.
     * @throws IOException an IOException occurred.
     */
    @Override
    public Object decode(DataInputStream dis, StreamedResponseListener streamedResponseListener) throws IOException {
        // All five fields are mandatory and carry no presence flags. The stream must contain them
        // in exactly this order.
        CustomerReview cmd_response = new CustomerReview();
        Decoder decoder01;
        // The overall rating is bounded to 2 through 10. These are the same bounds
        // DealDefaultDecoder uses for averageOverallRating.
        decoder01 = DefaultDecoder.getIntegerInstance(2L, 10L);
        Object val01 = decoder01.decode(dis, null);
        cmd_response.setOverallRating((java.lang.Integer) val01);

        Decoder decoder02;
        decoder02 = DefaultDecoder.getStringInstance();
        Object val02 = decoder02.decode(dis, null);
        cmd_response.setTitle((java.lang.String) val02);

        Decoder decoder03;
        decoder03 = DefaultDecoder.getStringInstance();
        Object val03 = decoder03.decode(dis, null);
        cmd_response.setAuthorName((java.lang.String) val03);

        Decoder decoder04;
        // The submission date is a nested year, month and day record read by DateDefaultDecoder
        // with its own bounds.
        decoder04 = new DateDefaultDecoder();
        Object val04 = decoder04.decode(dis, null);
        cmd_response.setSubmissionDate((Date) val04);

        Decoder decoder05;
        decoder05 = DefaultDecoder.getStringInstance();
        Object val05 = decoder05.decode(dis, null);
        cmd_response.setText((java.lang.String) val05);

        return cmd_response;
    }
}
