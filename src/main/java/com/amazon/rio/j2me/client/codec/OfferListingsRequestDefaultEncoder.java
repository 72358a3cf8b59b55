/*
 * Serializes an OfferListingsRequest by writing its fields in a fixed order with no field names on
 * the wire, so the reading side must consume them in exactly this sequence. The first four fields
 * are written unconditionally; sort and product group id each go behind a presence flag.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.OfferListingsRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class OfferListingsRequestDefaultEncoder implements Encoder 
{
    public void encode(Object object, DataOutputStream out) throws IOException 
    {
        OfferListingsRequest o = (OfferListingsRequest) object;
        Encoder encoder;


        encoder = DefaultEncoder.getStringInstance();
        encoder.encode(o.getAsin(), out);


        // The bounds cover the whole int range, so any page or size value passes the range check.
        encoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        encoder.encode( new Integer(o.getPage()), out);


        encoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        encoder.encode( new Integer(o.getSize()), out);


        encoder = DefaultEncoder.getStringInstance();
        encoder.encode(o.getConditionType(), out);

        // The flag is true when the value is absent, so the reader sees either true alone or false
        // followed by the string.
        boolean elementIsNull = (o.getSort() == null);
        out.writeBoolean(elementIsNull);
        if (!elementIsNull) 
        {

            encoder = DefaultEncoder.getStringInstance();
            encoder.encode(o.getSort(), out);
        }


        elementIsNull = (o.getProductGroupId() == null);
        out.writeBoolean(elementIsNull);
        if (!elementIsNull) 
        {

            encoder = DefaultEncoder.getStringInstance();
            encoder.encode(o.getProductGroupId(), out);
        }

    }
}
