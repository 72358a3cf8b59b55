/*
 * Writes a BarcodeSearchRequest made of a required barcode, an optional barcode type, two required
 * integers and an optional click-stream origin. The optional fields are each preceded by a boolean
 * that is true when the value is null. The required fields are written directly with no flag.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.BarcodeSearchRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Default Encoder Class for BarcodeSearchRequest
 */
public class BarcodeSearchRequestDefaultEncoder implements Encoder
{

    public void encode(Object data, DataOutputStream dos) throws IOException
    {
        BarcodeSearchRequest record = (BarcodeSearchRequest)data;        

        
        boolean nullValue = false;
        
        // barcode
        Encoder enc = DefaultEncoder.getStringInstance();
        enc.encode(record.getBarcode(), dos);
        
        // barcodeType
        if (record.getBarcodeType() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getBarcodeType(), dos);
        }
        
        // Needed because clickStreamOrigin is tested after this. Without the reset, a null
        // barcodeType would make a present origin be written as absent.
        nullValue = false;

        
        // size
        enc = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE,Integer.MAX_VALUE);
        // The size is a primitive int boxed for the integer encoder, so it is always written, with
        // no flag. MaxImageDimension below is handled the same way.
        enc.encode(new Integer(record.getSize()), dos);
        
        // maxImageDimension
        enc = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE,Integer.MAX_VALUE);
        enc.encode(new Integer(record.getMaxImageDimension()), dos);
        
        // clickStreamOrigin
        if (record.getClickStreamOrigin() == null) nullValue = true;
        
        // For example, an origin of "scan" writes false and then the string. A null origin writes
        // only true, which ends the record.
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getClickStreamOrigin(), dos);
        }
    }
}
