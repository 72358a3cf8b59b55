package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ShipmentSummary;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * This is the implementation for decoding of ShipmentSummary object.
 * <p>
 * The following is the schema for ShipmentSummary object. As with all schemas in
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
 * shipmentItem: ShipmentItem(Array)
 * isShippingStatus: Boolean
 * shippingStatus: String
 * isDeliveryStatus: Boolean
 * deliveryStatus: String
 * status: String
 * shipmentId: String
 * isDeliveryTimePreference: Boolean
 * deliveryTimePreference: String
 * isDeliveryInstructionRemark: Boolean
 * deliveryInstructionRemark: String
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
public class ShipmentSummaryDefaultDecoder implements Decoder {

    /**
     * Same layout as the Shipment decoder but without the ShippingSpeed and ShippingOption
     * objects, so shipmentId is followed directly by the deliveryTimePreference flag. Fields are
     * read strictly in order, and the listener argument is not used.
     */
    public Object decode(DataInputStream dis,
            StreamedResponseListener streamListener) throws IOException {
        ShipmentSummary record = new ShipmentSummary();
        Decoder dec = null;
        Object object = null;
        // The item list comes first, without a presence flag. Each element is decoded by
        // ShipmentItemDefaultDecoder.
        dec = DefaultDecoder.getArrayInstance(new ShipmentItemDefaultDecoder());/*serviceArray*/
        object = dec.decode(dis, null);
        record.setShipmentItem((Vector) object);
        // A true flag means absent: nothing more is read for that field and its setter is skipped.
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
        // status and shipmentId are required and have no flag. They sit between the two optional
        // status fields and the four optional trailing strings.
        object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(dis,
                null);
        record.setStatus((String) object);
        object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(dis,
                null);
        record.setShipmentId((String) object);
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
