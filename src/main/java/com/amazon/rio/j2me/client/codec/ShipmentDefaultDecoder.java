package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.Shipment;
import com.amazon.rio.j2me.client.services.mShop.ShippingOption;
import com.amazon.rio.j2me.client.services.mShop.ShippingSpeed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * This is the implementation for decoding of Shipment object.
 * <p>
 * The following is the schema for Shipment object. As with all schemas in this
 * document, the definition is illustrated in a table with two parts which are
 * as follows:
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
 * shipmentItem: ShipmentItem(Array)
 * isShippingStatus: Boolean
 * shippingStatus: String
 * isDeliveryStatus: Boolean
 * deliveryStatus: String
 * status: String
 * shipmentId: String
 * shippingSpeed: ShippingSpeed
 * isDeliveryTimePreference: Boolean
 * deliveryTimePreference: String
 * isDeliveryInstructionRemark: Boolean
 * deliveryInstructionRemark: String
 * shippingOption: ShippingOption
 * isShipMethod: Boolean
 * shipMethod: String
 * isTrackingNumber: Boolean
 * trackingNumber: String
 *              
 * </pre>
 * 
 *       
 * <p>
 * 
 */
public class ShipmentDefaultDecoder implements Decoder {

    /**
     * Reads fields in the exact order the sender writes them. Each read advances the stream, so a
     * skipped or extra read misaligns every later field. The listener argument is not used, and
     * nested decoders are given null.
     */
    public Object decode(DataInputStream dis,
            StreamedResponseListener streamListener) throws IOException {
        Shipment record = new Shipment();
        Decoder dec = null;
        Object object = null;
        // The shipment items come first, with no presence flag. Each element is read by
        // ShipmentItemDefaultDecoder.
        dec = DefaultDecoder.getArrayInstance(new ShipmentItemDefaultDecoder());/*serviceArray*/
        object = dec.decode(dis, null);
        record.setShipmentItem((Vector) object);
        // A true flag means the field was absent: its value is not read and its setter is not
        // called, so the record keeps its default.
        boolean isNull = dis.readBoolean();
        if (!isNull) {
            object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(
                    dis, null);
            record.setShippingStatus((String) object);
        }/*isNull is false*/
        isNull = dis.readBoolean();
        if (!isNull) {
            object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(
                    dis, null);
            record.setDeliveryStatus((String) object);
        }/*isNull is false*/
        object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(dis,
                null);
        record.setStatus((String) object);
        object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(dis,
                null);
        record.setShipmentId((String) object);
        // ShippingSpeed has no presence flag before it, so it is always decoded in full.
        dec = new ShippingSpeedDefaultDecoder();
        object = dec.decode(dis, null);
        record.setShippingSpeed((ShippingSpeed) object);
        isNull = dis.readBoolean();
        if (!isNull) {
            object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(
                    dis, null);
            record.setDeliveryTimePreference((String) object);
        }/*isNull is false*/
        isNull = dis.readBoolean();
        if (!isNull) {
            object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(
                    dis, null);
            record.setDeliveryInstructionRemark((String) object);
        }/*isNull is false*/
        // Always present, like ShippingSpeed above. Its decoder consumes the text, the key and the
        // optional selected value.
        dec = new ShippingOptionDefaultDecoder();
        object = dec.decode(dis, null);
        record.setShippingOption((ShippingOption) object);
        isNull = dis.readBoolean();
        if (!isNull) {
            object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(
                    dis, null);
            record.setShipMethod((String) object);
        }/*isNull is false*/
        isNull = dis.readBoolean();
        if (!isNull) {
            object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(
                    dis, null);
            record.setTrackingNumber((String) object);
        }/*isNull is false*/
        return record;
    }
}
