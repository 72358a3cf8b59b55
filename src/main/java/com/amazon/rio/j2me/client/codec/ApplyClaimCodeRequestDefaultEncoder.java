/*
 * Writes an ApplyClaimCodeRequest. The optional cart id comes first, as a boolean that is true
 * when it is null and then the string only when present. The claim code follows as a required
 * string with no flag.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ApplyClaimCodeRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Default Encoder Class for ApplyClaimCodeRequest
 */
public class ApplyClaimCodeRequestDefaultEncoder implements Encoder
{

    public void encode(Object data, DataOutputStream dos) throws IOException
    {
        ApplyClaimCodeRequest record = (ApplyClaimCodeRequest)data;        

        
        boolean nullValue = false;
        
        // cartId
        if (record.getCartId() == null) nullValue = true;
        
        // For example, a null cart id writes only true, and the claim code string then follows
        // directly.
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getCartId(), dos);
        }

        
        // claimCode
        Encoder enc = DefaultEncoder.getStringInstance();
        // No flag precedes the claim code, so the reader takes the next bytes as the string
        // itself.
        enc.encode(record.getClaimCode(), dos);
    }
}
