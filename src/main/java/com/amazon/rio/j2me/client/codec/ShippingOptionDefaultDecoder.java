package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ShippingOption;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * This is the implementation for decoding of ShippingOption object.
 * <p>
 * The following is the schema for ShippingOption object. As with all schemas in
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
 * shipSplitPreferenceText: String
 * shipSplitPreferenceKey: String
 * isSelected: Boolean
 * selected: Integer(Bytes=4,Sign=Signed,Scale=0,LowValue=-2147483648,HighValue=2147483647)
 *              
 * </pre>
 * 
 *       
 * <p>
 * 
 */
public class ShippingOptionDefaultDecoder implements Decoder {

    /**
     * Two required strings come first, text then key, followed by an optional selected integer
     * behind a presence byte. With selected absent, the item ends right after the flag byte.
     */
    public Object decode(DataInputStream dis,
            StreamedResponseListener streamListener) throws IOException {
        ShippingOption record = new ShippingOption();
        Decoder dec = null;
        Object object = null;
        dec = DefaultDecoder.getStringInstance()/*stringtype*/;
        object = dec.decode(dis, null);
        record.setShipSplitPreferenceText((String) object);
        object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(dis,
                null);
        record.setShipSplitPreferenceKey((String) object);
        // selected is a 4-byte signed integer covering the full int range. It stays unset when the
        // flag is true.
        boolean isNull = dis.readBoolean();
        if (!isNull) {
            object = DefaultDecoder.getIntegerInstance(Integer.MIN_VALUE,
                    Integer.MAX_VALUE)/*integer*/.decode(dis, null);
            Integer selected = (Integer) object;
            record.setSelected(selected);
        }/*isNull is false*/
        return record;
    }
}
