/*
 * Decodes one RefinementValue: valueId and name are read without flags, followed by four optional
 * fields, totalCount, selected, labelName and labelBadge, each behind a null flag.
 * RefinementBinDefaultDecoder uses it for every element of its values and ancestors lists.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.RefinementValue;

import java.io.DataInputStream;
import java.io.IOException;

public class RefinementValueDefaultDecoder implements Decoder {

    
    public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
        RefinementValue result = new RefinementValue();
        boolean isNull = false;
    
        // valueId and name have no flag, so the record's bytes begin directly with the valueId
        // string.
        Decoder decoder = DefaultDecoder.getStringInstance();
        Object obj = decoder.decode(dis, null);
        result.setValueId((String)(obj));
    
    
        decoder = DefaultDecoder.getStringInstance();
        obj = decoder.decode(dis, null);
        result.setName((String)(obj));
    
    
        // totalCount is read with the full signed 32-bit range as bounds, so any int is accepted.
        isNull = dis.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            obj = decoder.decode(dis, null);
            result.setTotalCount((Integer)(obj));
        }
    
    
        // selected arrives as a Boolean object from the boolean decoder and is stored only when
        // its flag is false.
        isNull = dis.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getBooleanInstance();
            obj = decoder.decode(dis, null);
            result.setSelected((Boolean)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            obj = decoder.decode(dis, null);
            result.setLabelName((String)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            obj = decoder.decode(dis, null);
            result.setLabelBadge((String)(obj));
        }
    
    
    
        return result;
    }

}
