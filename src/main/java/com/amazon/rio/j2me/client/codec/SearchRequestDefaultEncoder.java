/*
 * Writes a SearchRequest in fixed order: optional query and category refinements, then the
 * required page, size and maxImageDimension, then optional returnRefinements, queryDescriptor and
 * clickStreamOrigin. Each optional field is led by a boolean flag that is true when its getter
 * returns null, and the value is written only when the flag is false. The nested QueryDescriptor
 * is handed to its own encoder, so its layout comes from that encoder.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.SearchRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class SearchRequestDefaultEncoder implements Encoder {
    public void encode(Object object, DataOutputStream dos) throws IOException {
        SearchRequest record = (SearchRequest) object;
        Encoder fieldEncoder;

        // boolean isNullQuery
        boolean isNullQuery = record.getQuery() == null;
        dos.writeBoolean(isNullQuery);

        // A null query writes only the true flag and no string.
        if (!isNullQuery) {
            // string query
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getQuery(), dos);
                        
        }
            
        // boolean isNullCategoryRefinements
        boolean isNullCategoryRefinements = record.getCategoryRefinements() == null;
        dos.writeBoolean(isNullCategoryRefinements);

        if (!isNullCategoryRefinements) {
            // array of string categoryRefinements
            fieldEncoder = DefaultEncoder.getArrayInstance(
                DefaultEncoder.getStringInstance());
            // The array encoder writes the whole string array. A null array and an empty one
            // differ only through the flag, since only null sets it.
            fieldEncoder.encode(record.getCategoryRefinements(), dos);
                        
        }
            

        // int page
        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        // Page, size and maxImageDimension have primitive getters, so they are always written,
        // each boxed into an Integer first.
        fieldEncoder.encode(new Integer(record.getPage()), dos);

        // int size
        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getSize()), dos);

        // int maxImageDimension
        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getMaxImageDimension()), dos);

        // boolean isNullReturnRefinements
        boolean isNullReturnRefinements = record.getReturnRefinements() == null;
        dos.writeBoolean(isNullReturnRefinements);

        if (!isNullReturnRefinements) {
            // boolean returnRefinements
            fieldEncoder = DefaultEncoder.getBooleanInstance();
            // returnRefinements is a boxed Boolean, so null is sent as absence, distinct from
            // false.
            fieldEncoder.encode(record.getReturnRefinements(), dos);
                        
        }
            
        // boolean isNullQueryDescriptor
        boolean isNullQueryDescriptor = record.getQueryDescriptor() == null;
        dos.writeBoolean(isNullQueryDescriptor);

        if (!isNullQueryDescriptor) {
            // QueryDescriptor queryDescriptor
                        fieldEncoder = new QueryDescriptorDefaultEncoder();                        
            // A new QueryDescriptorDefaultEncoder is created on each call and writes the
            // descriptor's own fields inline after the flag.
            fieldEncoder.encode(record.getQueryDescriptor(), dos);
                        
        }
            
        // boolean isNullClickStreamOrigin
        boolean isNullClickStreamOrigin = record.getClickStreamOrigin() == null;
        dos.writeBoolean(isNullClickStreamOrigin);

        if (!isNullClickStreamOrigin) {
            // string clickStreamOrigin
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getClickStreamOrigin(), dos);
                        
        }
            
    }
}
