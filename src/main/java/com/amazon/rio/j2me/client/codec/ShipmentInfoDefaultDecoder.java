package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.ShipmentInfo;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * This is the implementation for decoding of ShipmentInfo object.
 * <p>
 * The following is the schema for ShipmentInfo object. As with all schemas in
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
 * orderId: String
 * shipmentDate: Integer(Bytes=4,Sign=Signed,Scale=0,LowValue=-2147483648,HighValue=2147483647)
 * isArrivalDate: Boolean
 * arrivalDate: Integer(Bytes=4,Sign=Signed,Scale=0,LowValue=-2147483648,HighValue=2147483647)
 * destination: String
 * shipMethod: String
 * trackingNumber: String
 * status: String
 *              
 * </pre>
 * 
 *       
 * <p>
 * 
 */
public class ShipmentInfoDefaultDecoder implements Decoder {

    /**
     * The field order is orderId, shipmentDate, optional arrivalDate, then four required strings.
     * Only arrivalDate carries a presence flag.
     */
    public Object decode(DataInputStream dis,
            StreamedResponseListener streamListener) throws IOException {
        ShipmentInfo record = new ShipmentInfo();
        Decoder dec = null;
        Object object = null;
        dec = DefaultDecoder.getStringInstance()/*stringtype*/;
        object = dec.decode(dis, null);
        record.setOrderId((String) object);
        // Dates are 4-byte signed integers over the full int range. The decoder returns them as
        // Integer objects, which are stored as they are.
        object = DefaultDecoder.getIntegerInstance(Integer.MIN_VALUE,
                Integer.MAX_VALUE)/*integer*/.decode(dis, null);
        Integer shipmentDate = (Integer) object;
        record.setShipmentDate(shipmentDate);
        // When the flag is true no integer is read, so destination starts at the very next byte
        // and arrivalDate is left unset.
        boolean isNull = dis.readBoolean();
        if (!isNull) {
            object = DefaultDecoder.getIntegerInstance(Integer.MIN_VALUE,
                    Integer.MAX_VALUE)/*integer*/.decode(dis, null);
            Integer arrivalDate = (Integer) object;
            record.setArrivalDate(arrivalDate);
        }/*isNull is false*/
        // destination, shipMethod, trackingNumber and status must stay in this order. All four are
        // strings, so a swap would go unnoticed at decode time.
        object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(dis,
                null);
        record.setDestination((String) object);
        object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(dis,
                null);
        record.setShipMethod((String) object);
        object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(dis,
                null);
        record.setTrackingNumber((String) object);
        object = DefaultDecoder.getStringInstance()/*stringtype*/.decode(dis,
                null);
        record.setStatus((String) object);
        return record;
    }
}
