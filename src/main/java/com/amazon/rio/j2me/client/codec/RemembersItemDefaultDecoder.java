/*
 * Reads one RemembersItem record from a binary stream, field by field in a fixed order, and
 * returns the filled record. The first four fields are always present. Each later field is
 * preceded by a boolean flag that, when true, means the value is absent, no bytes follow, and that
 * field stays unset on the record. Every field is read by a decoder obtained from DefaultDecoder
 * and given a null listener, so nothing here is streamed to a caller.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.RemembersItem;

import java.io.DataInputStream;
import java.io.IOException;

public class RemembersItemDefaultDecoder implements Decoder {
    /**
     * The callback argument is not used. The read order must match the writer's byte for byte,
     * because one missing or extra read shifts every later field.
     */
    public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
        RemembersItem record = new RemembersItem();
        Decoder fieldDecoder;
        Object data;             

        // string remembersId
        fieldDecoder = DefaultDecoder.getStringInstance();
        data = fieldDecoder.decode(dis, null);
        record.setRemembersId((String) data);            

        // string imageName
        fieldDecoder = DefaultDecoder.getStringInstance();
        data = fieldDecoder.decode(dis, null);
        record.setImageName((String) data);            

        // int submissionDate
        fieldDecoder = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
        // The bounds passed cover the full signed 32-bit range, so any int the stream carries is
        // accepted; the result is stored as an Integer.
        data = fieldDecoder.decode(dis, null);
        record.setSubmissionDate((Integer) data);            

        // enum status
        fieldDecoder = DefaultDecoder.getEnumInstance(3);
        // Status comes through the enum decoder and is stored as an Integer, not as a separate
        // enum type.
        data = fieldDecoder.decode(dis, null);
        record.setStatus((Integer) data);            

        // boolean isNullStatusText
        boolean isNullStatusText = dis.readBoolean();

        // A true flag means null: statusText is skipped and stays unset, and the next byte read is
        // the flag for asin.
        if (!isNullStatusText) {
            // string statusText
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setStatusText((String) data);
                        
        }
            
        // boolean isNullAsin
        boolean isNullAsin = dis.readBoolean();

        if (!isNullAsin) {
            // string asin
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setAsin((String) data);
                        
        }
            
        // boolean isNullTitle
        boolean isNullTitle = dis.readBoolean();

        if (!isNullTitle) {
            // string title
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setTitle((String) data);
                        
        }
            
        // boolean isNullPrice
        boolean isNullPrice = dis.readBoolean();

        if (!isNullPrice) {
            // string price
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setPrice((String) data);
                        
        }
            
        // boolean isNullUrl
        boolean isNullUrl = dis.readBoolean();

        if (!isNullUrl) {
            // string url
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setUrl((String) data);
                        
        }
            
        // boolean isNullDesc
        boolean isNullDesc = dis.readBoolean();

        if (!isNullDesc) {
            // string desc
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setDesc((String) data);
                        
        }
            
        // boolean isNullType
        boolean isNullType = dis.readBoolean();

        if (!isNullType) {
            // string type
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setType((String) data);
                        
        }
            
        // boolean isNullBlackCurtain
        boolean isNullBlackCurtain = dis.readBoolean();

        // Unlike the other optional fields, this one is a Boolean read by the boolean decoder
        // after its own presence flag, so absence leaves it unset rather than setting false.
        if (!isNullBlackCurtain) {
            // boolean blackCurtain
            fieldDecoder = DefaultDecoder.getBooleanInstance();
            data = fieldDecoder.decode(dis, null);
            record.setBlackCurtain((Boolean) data);
                        
        }
            
        // Returns after the last field; any bytes after it in the stream are left for the caller.
        return record;
    }
}
