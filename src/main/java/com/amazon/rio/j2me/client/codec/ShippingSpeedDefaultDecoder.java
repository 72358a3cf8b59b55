package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ShippingSpeed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * This is the implementation for decoding of ShippingSpeed object.
 * <p>
 * The following is the schema for ShippingSpeed object. As with all schemas in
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
 * shipSpeedText: String
 * shipSpeedKey: String
 * isSelected: Boolean
 * selected: Integer(Bytes=4,Sign=Signed,Scale=0,LowValue=-2147483648,HighValue=2147483647)
 * isEarliestDate: Boolean
 * earliestDate: Integer(Bytes=4,Sign=Signed,Scale=0,LowValue=-2147483648,HighValue=2147483647)
 * isLatestDate: Boolean
 * latestDate: Integer(Bytes=4,Sign=Signed,Scale=0,LowValue=-2147483648,HighValue=2147483647)
 * isDeliveryTimePreference: Boolean
 * deliveryTimePreference: KeyValuePair(Array)
 * isDeliveryInstructionRemarkSupported: Boolean
 * deliveryInstructionRemarkSupported: Boolean
 *              
 * </pre>
 * 
 *       
 * <p>
 * 
 */
public class ShippingSpeedDefaultDecoder implements Decoder {

    /**
     * text and key are required. selected, earliestDate, latestDate, deliveryTimePreference and
     * deliveryInstructionRemarkSupported are optional, each behind its own presence byte and read
     * in this order.
     */
    public Object decode(DataInputStream dis,
            StreamedResponseListener streamListener) throws IOException {
        ShippingSpeed record = new ShippingSpeed();
        Decoder dec = null;
        Object object = null;
        dec = DefaultDecoder.getStringInstance()/*stringtype*/;
        object = dec.decode(dis, null);
        record.setShipSpeedText((String) object);
        object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(dis,
                null);
        record.setShipSpeedKey((String) object);
        boolean isNull = dis.readBoolean();
        if (!isNull) {
            object = DefaultDecoder.getIntegerInstance(Integer.MIN_VALUE,
                    Integer.MAX_VALUE)/*integer*/.decode(dis, null);
            Integer selected = (Integer) object;
            record.setSelected(selected);
        }/*isNull is false*/
        // earliestDate and latestDate are plain 4-byte signed integers. This decoder does not
        // check that one comes before the other.
        isNull = dis.readBoolean();
        if (!isNull) {
            object = DefaultDecoder.getIntegerInstance(Integer.MIN_VALUE,
                    Integer.MAX_VALUE)/*integer*/.decode(dis, null);
            Integer earliestDate = (Integer) object;
            record.setEarliestDate(earliestDate);
        }/*isNull is false*/
        isNull = dis.readBoolean();
        if (!isNull) {
            object = DefaultDecoder.getIntegerInstance(Integer.MIN_VALUE,
                    Integer.MAX_VALUE)/*integer*/.decode(dis, null);
            Integer latestDate = (Integer) object;
            record.setLatestDate(latestDate);
        }/*isNull is false*/
        // The preference list is an array of KeyValuePair objects, each read by
        // KeyValuePairDefaultDecoder and stored as a Vector.
        isNull = dis.readBoolean();
        if (!isNull) {
            dec = DefaultDecoder.getArrayInstance(new KeyValuePairDefaultDecoder());/*serviceArray*/
            object = dec.decode(dis, null);
            record.setDeliveryTimePreference((Vector) object);
        }/*isNull is false*/
        // The remark-supported value is itself a boolean, decoded after its presence flag. A
        // present value therefore takes two reads: the flag (false) and then the boolean itself.
        isNull = dis.readBoolean();
        if (!isNull) {
            object = DefaultDecoder.getBooleanInstance()/*booleantype*/.decode(
                    dis, null);
            record.setDeliveryInstructionRemarkSupported((Boolean) object);
        }/*isNull is false*/
        return record;
    }
}
