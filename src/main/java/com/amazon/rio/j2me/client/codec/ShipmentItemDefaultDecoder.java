package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.MerchantInfo;
import com.amazon.rio.j2me.client.services.mShop.ShipmentItem;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * This is the implementation for decoding of ShipmentItem object.
 * <p>
 * The following is the schema for ShipmentItem object. As with all schemas in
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
 * lineItemId: String
 * quantity: Integer(Bytes=4,Sign=Signed,Scale=0,LowValue=-2147483648,HighValue=2147483647)
 * title: String
 * price: String
 * isMerchantInfo: Boolean
 * merchantInfo: MerchantInfo
 * isAsin: Boolean
 * asin: String
 * isImageUrl: Boolean
 * imageUrl: String
 * 
 *              
 * </pre>
 * 
 *       
 * <p>
 * 
 */
public class ShipmentItemDefaultDecoder implements Decoder {

    /**
     * Four required fields (lineItemId, quantity, title, price) come first, then three optional
     * ones, each behind its own presence byte. The shipment decoders also use this decoder for
     * each element of their item arrays.
     */
    public Object decode(DataInputStream dis,
            StreamedResponseListener streamListener) throws IOException {
        ShipmentItem record = new ShipmentItem();
        Decoder dec = null;
        Object object = null;
        dec = DefaultDecoder.getStringInstance()/*stringtype*/;
        object = dec.decode(dis, null);
        record.setLineItemId((String) object);
        // quantity is a 4-byte signed integer over the full int range.
        object = DefaultDecoder.getIntegerInstance(Integer.MIN_VALUE,
                Integer.MAX_VALUE)/*integer*/.decode(dis, null);
        Integer quantity = (Integer) object;
        record.setQuantity(quantity);
        object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(dis,
                null);
        record.setTitle((String) object);
        object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(dis,
                null);
        record.setPrice((String) object);
        // A nested MerchantInfo is decoded with its own decoder only when the flag is false. On
        // true its bytes are absent and the field is not set.
        boolean isNull = dis.readBoolean();
        if (!isNull) {
            dec = new MerchantInfoDefaultDecoder();
            object = dec.decode(dis, null);
            record.setMerchantInfo((MerchantInfo) object);
        }/*isNull is false*/
        isNull = dis.readBoolean();
        if (!isNull) {
            object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(
                    dis, null);
            record.setAsin((String) object);
        }/*isNull is false*/
        // The image URL is the last field. After it, the stream sits at the next array element or
        // at whatever follows the item list.
        isNull = dis.readBoolean();
        if (!isNull) {
            //imageurl
            object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(
                    dis, null);
            record.setImageUrl((String) object);
        }/*isNull is false*/
        return record;
    }
}
