/*
 * Reads two required booleans in fixed order, first the prime flag and then the one-click flag,
 * and stores them on a new status record. Neither is preceded by a presence flag, so the stream
 * must always hold both.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.PrimeOneClickStatus;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Decoder for the PrimeOneClickStatus class.
 */
public class PrimeOneClickStatusDefaultDecoder implements
        Decoder {
    
    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        PrimeOneClickStatus record = new PrimeOneClickStatus();
        Object value;

        Decoder fieldDecoder0 = DefaultDecoder.getBooleanInstance();
        value = fieldDecoder0.decode(in, null);
        record.setIsPrime((Boolean) value);

        value = DefaultDecoder.getBooleanInstance().decode(in, null);
        record.setIsOneClickEnabled((Boolean) value);

        return record;
    }
}
