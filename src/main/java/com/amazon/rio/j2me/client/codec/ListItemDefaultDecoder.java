/*
 * Reads one ListItem from a binary stream field by field, in a fixed order that must match what
 * the sender wrote. The list item id comes first and has no presence flag. Each later field is
 * preceded by a boolean that is true when the field is absent; in that case nothing more is read
 * for it and its setter is skipped. Strings and ints use decoders obtained from DefaultDecoder,
 * while the nested product and offer records are read by newly created BasicProductInfo and
 * BasicOfferListing decoders.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.ListItem;

import java.io.DataInputStream;
import java.io.IOException;

public class ListItemDefaultDecoder implements Decoder {

    /**
     * The listener argument is not passed on; every nested decode call in this method receives
     * null instead.
     */
    public Object decode(DataInputStream dis, StreamedResponseListener listener) throws IOException {

        ListItem record = new ListItem();
        Object f;
        Decoder fieldDecoder;
        
        fieldDecoder = DefaultDecoder.getStringInstance();
        f = fieldDecoder.decode(dis, null);
        record.setListItemId((String) f);

        boolean isNull;
        // The flag is read even when the title is absent, so the stream lines up with the next
        // field; a true flag means no title bytes follow.
        isNull = dis.readBoolean();
        if (!isNull) {
            f = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setTitle((String) f);
            
        }
        
        
        isNull = dis.readBoolean();
        if (!isNull) {
            f = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setPrice((String) f);
            
        }
        
        
        isNull = dis.readBoolean();
        if (!isNull) {
            f = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setSiteDomain((String) f);
            
        }
        
        
        isNull = dis.readBoolean();
        if (!isNull) {
            f = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setProductUrl((String) f);
            
        }
        
        
        isNull = dis.readBoolean();
        if (!isNull) {
            f = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setPriority((String) f);
            
        }
        
        
        isNull = dis.readBoolean();
        if (!isNull) {
            // The bounds given are Integer.MIN_VALUE and Integer.MAX_VALUE, the whole int range;
            // the received count below uses the same bounds.
            f = DefaultDecoder.getIntegerInstance(-2147483648,2147483647).decode(dis, null);
            record.setDesired((Integer) f);
            
        }
        
        
        isNull = dis.readBoolean();
        if (!isNull) {
            f = DefaultDecoder.getIntegerInstance(-2147483648,2147483647).decode(dis, null);
            record.setReceived((Integer) f);
            
        }
        
        
        isNull = dis.readBoolean();
        if (!isNull) {
            f = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setComment((String) f);
            
        }
        
        
        isNull = dis.readBoolean();
        if (!isNull) {
            f = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setDataAdded((String) f);
            
        }
        
        
        isNull = dis.readBoolean();
        if (!isNull) {
            f = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setImageUrl((String) f);
            
        }
        
        
        // The product record's bytes sit between the image URL and the offer flag, so reordering
        // these blocks would misread everything after them.
        isNull = dis.readBoolean();
        if (!isNull) {
            fieldDecoder = new BasicProductInfoDefaultDecoder();
            f = fieldDecoder.decode(dis, null);
            record.setBasicProduct((BasicProductInfo) f);
            
        }
        
        
        isNull = dis.readBoolean();
        if (!isNull) {
            fieldDecoder = new BasicOfferListingDefaultDecoder();
            f = fieldDecoder.decode(dis, null);
            record.setBasicOffer((BasicOfferListing) f);
            
        }
        
        
        
        
        return record;
    }
}
