/*
 * Writes a SearchRegistriesRequest in fixed order: query, firstName, state, month, listType,
 * maxImageDimension, page, size. firstName, state, month and page are optional. Each is led by a
 * boolean flag written true when its getter returns null, and the value follows only when the flag
 * is false. The required ints come from primitive getters and are boxed before encoding.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.SearchRegistriesRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class SearchRegistriesRequestDefaultEncoder implements Encoder {
    public void encode(Object object, DataOutputStream dos) throws IOException {
        SearchRegistriesRequest record = (SearchRegistriesRequest) object;
        Encoder fieldEncoder;

        // string query
        fieldEncoder = DefaultEncoder.getStringInstance();
        // Query has no flag, so it is written on every request.
        fieldEncoder.encode(record.getQuery(), dos);
                    

        // boolean isNullFirstName
        boolean isNullFirstName = record.getFirstName() == null;
        dos.writeBoolean(isNullFirstName);

        if (!isNullFirstName) {
            // string firstName
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getFirstName(), dos);
                        
        }
            
        // boolean isNullState
        boolean isNullState = record.getState() == null;
        dos.writeBoolean(isNullState);

        if (!isNullState) {
            // string state
            fieldEncoder = DefaultEncoder.getStringInstance();
            fieldEncoder.encode(record.getState(), dos);
                        
        }
            
        // boolean isNullMonth
        boolean isNullMonth = record.getMonth() == null;
        dos.writeBoolean(isNullMonth);

        if (!isNullMonth) {
            // int month
            fieldEncoder = DefaultEncoder.getIntegerInstance(1L, 12L);
            // Only month gets the narrow bounds 1 to 12; every other int here uses the full 32-bit
            // range.
            fieldEncoder.encode(record.getMonth(), dos);
                        
        }
            

        // string listType
        fieldEncoder = DefaultEncoder.getStringInstance();
        fieldEncoder.encode(record.getListType(), dos);
                    

        // int maxImageDimension
        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        fieldEncoder.encode(new Integer(record.getMaxImageDimension()), dos);

        // boolean isNullPage
        boolean isNullPage = record.getPage() == null;
        dos.writeBoolean(isNullPage);

        if (!isNullPage) {
            // int page
            fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
            fieldEncoder.encode(record.getPage(), dos);
                        
        }
            

        // int size
        fieldEncoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        // Size is required and always comes last, after the flag for page or, when page is set,
        // after page's value.
        fieldEncoder.encode(new Integer(record.getSize()), dos);

    }
}
