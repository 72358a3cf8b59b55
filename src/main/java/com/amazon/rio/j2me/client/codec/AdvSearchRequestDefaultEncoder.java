/*
 * Writes an AdvSearchRequest onto a binary stream as a fixed sequence of optional fields. Each
 * field is written as a boolean that is true when the value is null, followed by the value only
 * when the boolean is false. Strings, whole-range integers, booleans and a string array each use
 * an encoder from the shared DefaultEncoder factory. The field order here is the wire layout and
 * must match the server-side reader.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.AdvSearchRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Default Encoder Class for AdvSearchRequest
 */
public class AdvSearchRequestDefaultEncoder implements Encoder
{

    /**
     * Field order is query, offset, count, filters, toggleRefinements, sortId, returnProducts,
     * returnStubs, returnRefinements, maxImageDimension, clickStreamOrigin. Data must be an
     * AdvSearchRequest, or the cast throws.
     */
    public void encode(Object data, DataOutputStream dos) throws IOException
    {
        AdvSearchRequest record = (AdvSearchRequest)data;        

        
        // Set to true only by the null checks, so it is cleared after each field. Without that, a
        // null query would mark offset, count and everything after as absent.
        boolean nullValue = false;
        
        // query
        if (record.getQuery() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getQuery(), dos);
        }
        
        nullValue = false;

        
        // offset
        if (record.getOffset() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            // The bounds passed span the whole int range, so no int value of offset falls outside
            // them. The same call is repeated for count and maxImageDimension.
            Encoder ienc = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE,Integer.MAX_VALUE);
            ienc.encode(record.getOffset(), dos);
        }
        
        nullValue = false;

        
        // count
        if (record.getCount() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE,Integer.MAX_VALUE);
            ienc.encode(record.getCount(), dos);
        }
        
        nullValue = false;

        
        // filters
        if (record.getFilters() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getFilters(), dos);
        }
        
        nullValue = false;

        
        // toggleRefinements
        if (record.getToggleRefinements() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            // The array encoder applies the string encoder to each element. A null array is
            // written only as the true flag, with no length and no elements.
            Encoder ienc = DefaultEncoder.getArrayInstance(DefaultEncoder.getStringInstance());
            ienc.encode(record.getToggleRefinements(), dos);
        }
        
        nullValue = false;

        
        // sortId
        if (record.getSortId() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getSortId(), dos);
        }
        
        nullValue = false;

        
        // returnProducts
        if (record.getReturnProducts() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            // Used for the three nullable Boolean options. A null option writes only true, which
            // the reader sees as absent and not as false.
            Encoder ienc = DefaultEncoder.getBooleanInstance();
            ienc.encode(record.getReturnProducts(), dos);
        }
        
        nullValue = false;

        
        // returnStubs
        if (record.getReturnStubs() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getBooleanInstance();
            ienc.encode(record.getReturnStubs(), dos);
        }
        
        nullValue = false;

        
        // returnRefinements
        if (record.getReturnRefinements() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getBooleanInstance();
            ienc.encode(record.getReturnRefinements(), dos);
        }
        
        nullValue = false;

        
        // maxImageDimension
        if (record.getMaxImageDimension() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE,Integer.MAX_VALUE);
            ienc.encode(record.getMaxImageDimension(), dos);
        }
        
        // No reset follows the last field because nothing is written after it.
        nullValue = false;

        
        // clickStreamOrigin
        if (record.getClickStreamOrigin() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getStringInstance();
            ienc.encode(record.getClickStreamOrigin(), dos);
        }
    }
}
