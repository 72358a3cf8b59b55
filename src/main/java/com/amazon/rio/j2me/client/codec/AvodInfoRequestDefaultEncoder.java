/*
 * Writes an AvodInfoRequest as a required asin string followed by an optional product group id.
 * The optional id is preceded by a boolean that is true when it is null.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.AvodInfoRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Default Encoder Class for AvodInfoRequest
 */
public class AvodInfoRequestDefaultEncoder implements Encoder
{

    public void encode(Object data, DataOutputStream dos) throws IOException
    {
        AvodInfoRequest record = (AvodInfoRequest)data;        

        
        boolean nullValue = false;
        
        // asin
        Encoder enc = DefaultEncoder.getStringInstance();
        // Written with no presence flag, so the asin comes first in the encoded bytes.
        enc.encode(record.getAsin(), dos);
        
        // productGroupId
        if (record.getProductGroupId() == null) nullValue = true;
        
        // Only this field carries a flag, so nullValue needs no reset.
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getProductGroupId(), dos);
        }
    }
}
