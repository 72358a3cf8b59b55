/*
 * Writes a RedeemDealRequest as two optional strings, dealId then asin, each preceded by a null
 * flag so either one may be left out.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.RedeemDealRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class RedeemDealRequestDefaultEncoder implements Encoder {

    
    public void encode(Object obj, DataOutputStream dos) throws IOException {
        RedeemDealRequest argument = (RedeemDealRequest)(obj);
    
    
        {
            // A null dealId writes only the flag value true, so the next bytes are the asin's
            // flag; the reader must follow the same flag-then-payload order.
            boolean isNull = argument.getDealId() == null;
            dos.writeBoolean(isNull);
            if (!isNull) {
                Encoder encoder = DefaultEncoder.getStringInstance();
                encoder.encode(argument.getDealId(), dos);
            }
        }
    
    
        {
            boolean isNull = argument.getAsin() == null;
            dos.writeBoolean(isNull);
            if (!isNull) {
                Encoder encoder = DefaultEncoder.getStringInstance();
                encoder.encode(argument.getAsin(), dos);
            }
        }
    
    
    }

}
