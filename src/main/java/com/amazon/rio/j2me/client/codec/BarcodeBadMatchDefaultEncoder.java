/*
 * Writes a BarcodeBadMatch in three parts: a required barcode string, then an optional barcode
 * type, then a required array of asin strings. Only the barcode type carries a presence flag, a
 * boolean that is true when it is null.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.BarcodeBadMatch;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Default Encoder Class for BarcodeBadMatch
 */
public class BarcodeBadMatchDefaultEncoder implements Encoder
{

    public void encode(Object data, DataOutputStream dos) throws IOException
    {
        BarcodeBadMatch record = (BarcodeBadMatch)data;        

        
        boolean nullValue = false;
        
        // barcode
        Encoder enc = DefaultEncoder.getStringInstance();
        // Written with no flag, so the barcode is the first thing in the encoded bytes.
        enc.encode(record.getBarcode(), dos);
        
        // barcodeType
        if (record.getBarcodeType() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getBarcodeType(), dos);
        }

        
        // asins
        enc = DefaultEncoder.getArrayInstance(DefaultEncoder.getStringInstance());
        // The array encoder wraps the string encoder for each asin. No null flag is written, so a
        // missing list cannot be marked as absent here.
        enc.encode(record.getAsins(), dos);
    }
}
