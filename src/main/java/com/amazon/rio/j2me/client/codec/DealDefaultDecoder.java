/*
 * Reads a deal from a binary stream as 25 optional fields in a fixed order, covering identity
 * strings, flags, timing integers, savings, purchase status, ratings, an image, and variation and
 * visual-bucket arrays. A boolean comes before each field: true means the field is absent and its
 * setter is skipped, while false means the value follows and is read by a shared decoder from
 * DefaultDecoder or by a nested per-type decoder. The stream carries no field names, so this
 * sequence must match the writer exactly; inserting, removing or reordering one step shifts every
 * later read.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.CustomerDealPurchaseStatus;
import com.amazon.rio.j2me.client.services.mShop.Deal;
import com.amazon.rio.j2me.client.services.mShop.Savings;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The implementation of <code>Decoder</code> interface.
 */
public class DealDefaultDecoder implements Decoder {
    /**
     * Decodes serialized data into a <code>com.amazon.rio.j2me.client.services.mShop.Deal</code> object.
     * @param dis The input stream to read serialized data.
     * @param streamedResponseListener Not used by this decoder.
     * @return Decoded object.
     * @throws IOException an IOException occurred.
     */
    @Override
    public Object decode(DataInputStream dis, StreamedResponseListener streamedResponseListener) throws IOException {
        // A fresh Deal is built on each call, so any field whose flag says absent keeps whatever
        // the Deal constructor leaves in it.
        Deal cmd_response = new Deal();
        boolean field_01;
        // field_01 is reused for every flag and overwritten before each field. Take a stream that
        // starts with true, then false and an encoded string: asin is skipped and the string
        // becomes the offer id.
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder01;
            decoder01 = DefaultDecoder.getStringInstance();
            Object val01 = decoder01.decode(dis, null);
            cmd_response.setAsin((java.lang.String) val01);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder02;
            decoder02 = DefaultDecoder.getStringInstance();
            Object val02 = decoder02.decode(dis, null);
            cmd_response.setOfferId((java.lang.String) val02);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder03;
            decoder03 = DefaultDecoder.getStringInstance();
            Object val03 = decoder03.decode(dis, null);
            cmd_response.setDealId((java.lang.String) val03);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder04;
            decoder04 = DefaultDecoder.getStringInstance();
            Object val04 = decoder04.decode(dis, null);
            cmd_response.setTitle((java.lang.String) val04);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder05;
            decoder05 = DefaultDecoder.getStringInstance();
            Object val05 = decoder05.decode(dis, null);
            cmd_response.setDesc((java.lang.String) val05);
        }
        // These booleans are themselves optional, so a value-level boolean is read only after a
        // false presence flag. The redemption and sold-out states can therefore be true, false, or
        // left with their setters uncalled.
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder06;
            decoder06 = DefaultDecoder.getBooleanInstance();
            Object val06 = decoder06.decode(dis, null);
            cmd_response.setIsRedeemedToCustomer((Boolean) val06);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder07;
            decoder07 = DefaultDecoder.getBooleanInstance();
            Object val07 = decoder07.decode(dis, null);
            cmd_response.setIsSoldOut((Boolean) val07);
        }
        // The bounds passed for percentage sold and for the timing fields that follow equal the
        // full Java int range, -2147483648 to 2147483647, not a 0 to 100 range.
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder08;
            decoder08 = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            Object val08 = decoder08.decode(dis, null);
            cmd_response.setPercentageSold((java.lang.Integer) val08);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder09;
            decoder09 = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            Object val09 = decoder09.decode(dis, null);
            cmd_response.setMsToCacheExpires((java.lang.Integer) val09);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder10;
            decoder10 = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            Object val10 = decoder10.decode(dis, null);
            cmd_response.setMsToStart((java.lang.Integer) val10);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder11;
            decoder11 = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            Object val11 = decoder11.decode(dis, null);
            cmd_response.setStartTime((java.lang.Integer) val11);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder12;
            decoder12 = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            Object val12 = decoder12.decode(dis, null);
            cmd_response.setMsToEnd((java.lang.Integer) val12);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder13;
            decoder13 = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            Object val13 = decoder13.decode(dis, null);
            cmd_response.setEndTime((java.lang.Integer) val13);
        }
        // SavingsDefaultDecoder reads the savings fields from the same stream before control
        // returns here for the url flag.
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder14;
            decoder14 = new SavingsDefaultDecoder();
            Object val14 = decoder14.decode(dis, null);
            cmd_response.setSavings((Savings) val14);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder15;
            decoder15 = DefaultDecoder.getStringInstance();
            Object val15 = decoder15.decode(dis, null);
            cmd_response.setUrl((java.lang.String) val15);
        }
        // The purchase status decoder reads three more flagged fields: state, time to expiry, and
        // a wait-list status that has two flagged fields of its own. A present status can
        // therefore consume several flags from the stream.
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder16;
            decoder16 = new CustomerDealPurchaseStatusDefaultDecoder();
            Object val16 = decoder16.decode(dis, null);
            cmd_response.setCustomerPurchaseStatus((CustomerDealPurchaseStatus) val16);
        }
        // The average rating uses bounds 2 to 10, the same as the overall rating in
        // CustomerReviewDefaultDecoder, while the review count below uses the full int range.
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder17;
            decoder17 = DefaultDecoder.getIntegerInstance(2L, 10L);
            Object val17 = decoder17.decode(dis, null);
            cmd_response.setAverageOverallRating((java.lang.Integer) val17);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder18;
            decoder18 = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            Object val18 = decoder18.decode(dis, null);
            cmd_response.setCustomerReviewsCount((java.lang.Integer) val18);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder19;
            decoder19 = DefaultDecoder.getBooleanInstance();
            Object val19 = decoder19.decode(dis, null);
            cmd_response.setEligibleForPrimeShipping((Boolean) val19);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder20;
            decoder20 = DefaultDecoder.getBooleanInstance();
            Object val20 = decoder20.decode(dis, null);
            cmd_response.setPriceViolatesMap((Boolean) val20);
        }
        // The image arrives as raw bytes through the octet-array decoder and is stored as a byte
        // array. Its name is read right after as a separate optional string.
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder21;
            decoder21 = DefaultDecoder.getOctetArrayInstance();
            Object val21 = decoder21.decode(dis, null);
            cmd_response.setImage((byte[]) val21);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder22;
            decoder22 = DefaultDecoder.getStringInstance();
            Object val22 = decoder22.decode(dis, null);
            cmd_response.setImageName((java.lang.String) val22);
        }
        // Dimensions and variation children are separate arrays with their own flags, so one can
        // be present while the other is absent. Each element is read by the wrapped per-type
        // decoder.
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder23;
            decoder23 = DefaultDecoder.getArrayInstance(new DimensionDefaultDecoder());
            Object val23 = decoder23.decode(dis, null);
            cmd_response.setDealVariationDimensions((Vector) val23);
        }
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder24;
            decoder24 = DefaultDecoder.getArrayInstance(new VariationProductInfoDefaultDecoder());
            Object val24 = decoder24.decode(dis, null);
            cmd_response.setDealVariationChildren((Vector) val24);
        }
        // Visual buckets are the last field. After this read the stream sits just past the deal,
        // ready for whatever the caller reads next.
        field_01 = dis.readBoolean();
        if (!field_01) {
            Decoder decoder25;
            decoder25 = DefaultDecoder.getArrayInstance(new VisualBucketDefaultDecoder());
            Object val25 = decoder25.decode(dis, null);
            cmd_response.setVisualBuckets((Vector) val25);
        }
        // The Deal is returned even when every flag was true. In that case only the 25 flag
        // booleans were consumed and no setter was called.
        return cmd_response;
    }
}
