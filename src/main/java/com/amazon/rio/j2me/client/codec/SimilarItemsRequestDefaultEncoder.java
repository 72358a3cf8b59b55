package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.SimilarItemsRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This is implementation for encoding of SimilarItemsRequest object.
 * <p>
 * The following is the binary schema for SimilarItemsRequest object. As with
 * all schemas in this document, the definition is illustrated in a table with
 * two parts which are as follows:
 * <p>
 * 1.mnemonic - it is just a mnemonic, not an actual encoding as it's just a
 * field name. It is shown here to give an idea
 * what is present. The contents within <> are description and the ones without
 * are just field names.
 * <p>
 * 2.encoding - This hold the actual wire encoding for the field above it. Note
 * that default implementations are provided for string, integer (1 to 8bytes
 * long), string-array, object-array and boolean. For any non-default types,
 * there will be corresponding Object Encoder provided. For either default or
 * user code, a mnemonic is chosen and an appropriate encoding provided. The
 * case of nested service objects is drawn out into a separate table described
 * as object encoding. Note how we encode null object for model object types via
 * a boolean=True. For non-null model objects bool=false is encoded and details
 * are drawn out below.
 * 
 * <pre>
 * 
 *       asin:String
 *       maxImageDimension:Integer(Bytes=4,Sign=Signed,Scale=0,LowValue=-2147483648,HighValue=2147483647)
 *       isCount:Boolean
 *       count:Integer(Bytes=4,Sign=Signed,Scale=0,LowValue=-2147483648,HighValue=2147483647)
 *       isDatasetId:Boolean
 *       datasetId:String
 * </pre>
 * 
 *       
 * <p>
 * 
 */
public class SimilarItemsRequestDefaultEncoder implements Encoder {

    /**
     * asin and maxImageDimension are always written. count and datasetId are optional, each behind
     * a presence byte. The field order must match the reader, since nothing on the wire names a
     * field.
     */
    public void encode(Object object, DataOutputStream dos) throws IOException {
        SimilarItemsRequest record = (SimilarItemsRequest) object;
        Encoder enc = null;
        enc = DefaultEncoder.getStringInstance();
        enc.encode(record.getAsin(), dos);
        enc = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE,
                Integer.MAX_VALUE);
        // maxImageDimension is boxed into an Integer because the encoder takes an Object. Every
        // int value is within the encoder's range.
        enc.encode(new Integer(record.getMaxImageDimension()), dos);
        boolean isNull = false;
        // Unlike maxImageDimension, count is an object and may be null. On null only the true flag
        // byte is written.
        if (record.getCount() == null) {
            isNull = true;
        } else {
            isNull = false;
        }
        dos.writeBoolean(isNull);
        if (!isNull) {
            enc = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE,
                    Integer.MAX_VALUE);
            enc.encode(record.getCount(), dos);
        }/*isNull is false*/
        // The same flag variable as for count is reassigned on both branches, so the count result
        // does not carry over.
        if (record.getDatasetId() == null) {
            isNull = true;
        } else {
            isNull = false;
        }
        dos.writeBoolean(isNull);
        if (!isNull) {
            enc = DefaultEncoder.getStringInstance();
            enc.encode(record.getDatasetId(), dos);
        }/*isNull is false*/
    }
}
