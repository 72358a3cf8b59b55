/*
 * Decodes a RefinementBin whose first three fields, binId, name and values, are always present.
 * The remaining five, anyName, hasMore, layout, selectMode and ancestors, each sit behind a null
 * flag. Both values and ancestors are Vectors of records from RefinementValueDefaultDecoder.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.RefinementBin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class RefinementBinDefaultDecoder implements Decoder {

    
    public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
        RefinementBin result = new RefinementBin();
        boolean isNull = false;
    
        // No flag is read before binId, name or values, so the record's bytes must begin directly
        // with the binId string.
        Decoder decoder = DefaultDecoder.getStringInstance();
        Object obj = decoder.decode(dis, null);
        result.setBinId((String)(obj));
    
    
        decoder = DefaultDecoder.getStringInstance();
        obj = decoder.decode(dis, null);
        result.setName((String)(obj));
    
    
        decoder = DefaultDecoder.getArrayInstance(new RefinementValueDefaultDecoder());
        obj = decoder.decode(dis, null);
        result.setValues((Vector)(obj));
    
    
        // From here on each field starts with a flag; a flag of true skips the field and leaves
        // its setter uncalled.
        isNull = dis.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getStringInstance();
            obj = decoder.decode(dis, null);
            result.setAnyName((String)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getBooleanInstance();
            obj = decoder.decode(dis, null);
            result.setHasMore((Boolean)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            // layout and selectMode come back as Integers from the enum decoders built with 3 and
            // 4, and they are stored without conversion.
            decoder = DefaultDecoder.getEnumInstance(3);
            obj = decoder.decode(dis, null);
            result.setLayout((Integer)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getEnumInstance(4);
            obj = decoder.decode(dis, null);
            result.setSelectMode((Integer)(obj));
        }
    
    
        isNull = dis.readBoolean();
        if (!isNull) {
            decoder = DefaultDecoder.getArrayInstance(new RefinementValueDefaultDecoder());
            obj = decoder.decode(dis, null);
            result.setAncestors((Vector)(obj));
        }
    
    
    
        return result;
    }

}
