package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Date;
import com.amazon.rio.j2me.client.services.mShop.ShippingOffer;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * This is the implementation for decoding of ShippingOffer object.
 * <p>
 * The following is the schema for ShippingOffer object. As with all schemas in
 * this document, the definition is illustrated in a table with two parts which
 * are as follows:
 * <p>
 * 1.mnemonic - it is just a mnemonic, not an actual encoding as it's just a
 * field name. It is shown here to give an idea
 * what is present.
 * <p>
 * 2.encoding - This hold the actual wire encoding for the field above it. Note
 * that default implementations are provided for string, integer (1 to 8bytes
 * long), string-array, object-array and boolean. For any non-default types,
 * there will be corresponding Object Decoder provided. For either default or
 * user code, a mnemonic is chosen and an appropriate encoding provided. The
 * case of nested service objects is drawn out into a separate table described
 * as object decoding.
 * <p>
 * Note: null object is indicated via a boolean=true when extracting objects
 * from the wire. For non-null objects, bool=false and we proceed with
 * extraction as explained above.
 * 
 * <pre>
 * 
 * name: String
 * shipOption: String
 * isPrice: Boolean
 * price: String
 * isDeliveryDate: Boolean
 * deliveryDate: Date
 * isGetItText: Boolean
 * getItText: String
 * isRemainingMinutes: Boolean
 * remainingMinutes: Integer(Bytes=4,Sign=Signed,Scale=0,LowValue=-2147483648,HighValue=2147483647)
 *              
 * </pre>
 * 
 *       
 * <p>
 * 
 */
public class ShippingOfferDefaultDecoder implements Decoder {

    /**
     * name and shipOption are required. price, deliveryDate, getItText and remainingMinutes are
     * each optional behind a presence byte. With all four absent, the stream after shipOption
     * holds just four true bytes.
     */
    public Object decode(DataInputStream dis,
            StreamedResponseListener streamListener) throws IOException {
        ShippingOffer record = new ShippingOffer();
        Decoder dec = null;
        Object object = null;
        dec = DefaultDecoder.getStringInstance()/*stringtype*/;
        object = dec.decode(dis, null);
        record.setName((String) object);
        object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(dis,
                null);
        record.setShipOption((String) object);
        boolean isNull = dis.readBoolean();
        if (!isNull) {
            object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(
                    dis, null);
            record.setPrice((String) object);
        }/*isNull is false*/
        // deliveryDate is a nested Date read by DateDefaultDecoder, which consumes its own fields.
        // It is only built when present.
        isNull = dis.readBoolean();
        if (!isNull) {
            dec = new DateDefaultDecoder();
            object = dec.decode(dis, null);
            record.setDeliveryDate((Date) object);
        }/*isNull is false*/
        isNull = dis.readBoolean();
        if (!isNull) {
            object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(
                    dis, null);
            record.setGetItText((String) object);
        }/*isNull is false*/
        // remainingMinutes is a 4-byte signed integer over the full int range. When it is absent
        // the setter is never called, rather than being passed 0.
        isNull = dis.readBoolean();
        if (!isNull) {
            object = DefaultDecoder.getIntegerInstance(Integer.MIN_VALUE,
                    Integer.MAX_VALUE)/*integer*/.decode(dis, null);
            Integer remainingMinutes = (Integer) object;
            record.setRemainingMinutes(remainingMinutes);
        }/*isNull is false*/
        return record;
    }
}
