/*
 * Writes an AdvSearchSuggestionsRequest as a required query string followed by two optional
 * integer limits. The query carries no presence flag. Each limit is a boolean that is true when
 * the limit is null, followed by the integer only when it is false.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.AdvSearchSuggestionsRequest;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Default Encoder Class for AdvSearchSuggestionsRequest
 */
public class AdvSearchSuggestionsRequestDefaultEncoder implements Encoder
{

    public void encode(Object data, DataOutputStream dos) throws IOException
    {
        AdvSearchSuggestionsRequest record = (AdvSearchSuggestionsRequest)data;        

        
        boolean nullValue = false;
        
        // query
        Encoder enc = DefaultEncoder.getStringInstance();
        // Written without a null flag, so the reader must read the string directly. The query is
        // expected to be non-null, since nothing here marks it as absent.
        enc.encode(record.getQuery(), dos);
        
        // maxSuggestions
        if (record.getMaxSuggestions() == null) nullValue = true;
        
        // For example, maxSuggestions 5 writes false and then 5. A null value writes only true.
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE,Integer.MAX_VALUE);
            ienc.encode(record.getMaxSuggestions(), dos);
        }
        
        // Cleared so a null maxSuggestions does not force maxDepartments to be written as absent.
        nullValue = false;

        
        // maxDepartments
        if (record.getMaxDepartments() == null) nullValue = true;
        
        dos.writeBoolean(nullValue);
        
        if (!nullValue){
            Encoder ienc = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE,Integer.MAX_VALUE);
            ienc.encode(record.getMaxDepartments(), dos);
        }
    }
}
