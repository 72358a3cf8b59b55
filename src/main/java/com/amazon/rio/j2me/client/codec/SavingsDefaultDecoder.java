/*
 * Reads a Savings record made entirely of optional fields, ten in all, each preceded by a boolean
 * flag that is true when the value is absent. Nine of them are strings, and percentOff is a 32-bit
 * int; an absent field is simply not set on the record. Labels and their values travel as separate
 * fields, so a label can be present while its value is missing, and the reverse. The callback
 * argument is not used.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Savings;

import java.io.DataInputStream;
import java.io.IOException;

public class SavingsDefaultDecoder implements Decoder {
    /**
     * Always reads ten one-byte flags plus whichever values are present, and the order of the
     * blocks is the order on the wire. For example, with only listPrice present the stream holds
     * true, false, the listPrice string, and then eight true flags.
     */
    public Object decode(DataInputStream dis, StreamedResponseListener callback) throws IOException {
        Savings record = new Savings();
        Decoder fieldDecoder;
        Object data;             

        // boolean isNullListPriceLabel
        boolean isNullListPriceLabel = dis.readBoolean();

        // A true flag leaves listPriceLabel unset and moves on to the flag for listPrice.
        if (!isNullListPriceLabel) {
            // string listPriceLabel
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setListPriceLabel((String) data);
                        
        }
            
        // boolean isNullListPrice
        boolean isNullListPrice = dis.readBoolean();

        if (!isNullListPrice) {
            // string listPrice
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setListPrice((String) data);
                        
        }
            
        // boolean isNullPrePromoPriceLabel
        boolean isNullPrePromoPriceLabel = dis.readBoolean();

        if (!isNullPrePromoPriceLabel) {
            // string prePromoPriceLabel
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setPrePromoPriceLabel((String) data);
                        
        }
            
        // boolean isNullPrePromoPrice
        boolean isNullPrePromoPrice = dis.readBoolean();

        if (!isNullPrePromoPrice) {
            // string prePromoPrice
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setPrePromoPrice((String) data);
                        
        }
            
        // boolean isNullPromoPriceLabel
        boolean isNullPromoPriceLabel = dis.readBoolean();

        if (!isNullPromoPriceLabel) {
            // string promoPriceLabel
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setPromoPriceLabel((String) data);
                        
        }
            
        // boolean isNullPromoPrice
        boolean isNullPromoPrice = dis.readBoolean();

        if (!isNullPromoPrice) {
            // string promoPrice
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setPromoPrice((String) data);
                        
        }
            
        // boolean isNullDiscountLabel
        boolean isNullDiscountLabel = dis.readBoolean();

        if (!isNullDiscountLabel) {
            // string discountLabel
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setDiscountLabel((String) data);
                        
        }
            
        // boolean isNullPromoDiscount
        boolean isNullPromoDiscount = dis.readBoolean();

        if (!isNullPromoDiscount) {
            // string promoDiscount
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setPromoDiscount((String) data);
                        
        }
            
        // boolean isNullPercentOff
        boolean isNullPercentOff = dis.readBoolean();

        if (!isNullPercentOff) {
            // int percentOff
            fieldDecoder = DefaultDecoder.getIntegerInstance(-2147483648L, 2147483647L);
            // This is the only numeric field here; its bounds span the whole int range, and the
            // result is stored as an Integer.
            data = fieldDecoder.decode(dis, null);
            record.setPercentOff((Integer) data);
                        
        }
            
        // boolean isNullAvailabilityMessage
        boolean isNullAvailabilityMessage = dis.readBoolean();

        if (!isNullAvailabilityMessage) {
            // string availabilityMessage
            fieldDecoder = DefaultDecoder.getStringInstance();
            data = fieldDecoder.decode(dis, null);
            record.setAvailabilityMessage((String) data);
                        
        }
            
        // Nothing checks that any field was present, so a record with all ten fields unset is
        // returned as it stands.
        return record;
    }
}
