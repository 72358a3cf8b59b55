/*
 * Reads MerchantInfo: merchant name and id as required strings, then three optional fields (logo,
 * seller details page URL and an is-Amazon boolean). Each optional field is preceded by a flag
 * that is true when it was omitted. The fields are positional, so the read order must match the
 * writer's.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.MerchantInfo;

import java.io.DataInputStream;
import java.io.IOException;

public class MerchantInfoDefaultDecoder implements Decoder {

    public Object decode(DataInputStream dis, StreamedResponseListener listener) throws IOException {

        MerchantInfo record = new MerchantInfo();
        Object f;
        Decoder fieldDecoder;
        
        fieldDecoder = DefaultDecoder.getStringInstance();
        f = fieldDecoder.decode(dis, null);
        record.setMerchantName((String) f);

        f = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setMerchantId((String) f);

        boolean isNull;
        // When the logo flag is true, the next byte read is the seller page URL's flag, not logo
        // data.
        isNull = dis.readBoolean();
        if (!isNull) {
            f = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setLogo((String) f);
            
        }
        
        
        isNull = dis.readBoolean();
        if (!isNull) {
            f = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setSellerDetailsPageUrl((String) f);
            
        }
        
        
        isNull = dis.readBoolean();
        if (!isNull) {
            f = DefaultDecoder.getBooleanInstance().decode(dis, null);
            record.setIsAmazon((Boolean) f);
            
        }
        
        
        
        
        return record;
    }
}
