/*
 * Encodes a GetProvinceCityDistrictListRequest as two optional strings, province then city, each
 * preceded by a boolean that is true when the value is null.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.GetProvinceCityDistrictListRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class GetProvinceCityDistrictListRequestDefaultEncoder implements Encoder
{
    public void encode( Object obj, DataOutputStream outputStream ) throws IOException
    {
        GetProvinceCityDistrictListRequest argument = (GetProvinceCityDistrictListRequest) obj;

    	Encoder simpleClassEncoder_0 
    		= DefaultEncoder.getStringInstance();
    	Encoder simpleClassEncoder_1 
    		= DefaultEncoder.getStringInstance();
    		    	
        // province
        if( argument.getProvince() == null) {
          // the argument is null
          outputStream.writeBoolean( true );
        } else {
          // A false flag is written before the string so the reader knows value bytes follow. For
          // a null province only the single true flag is written, and city starts right after it.
          outputStream.writeBoolean( false );
          simpleClassEncoder_0.encode( argument.getProvince(), outputStream );
        }
        

        // city
        if( argument.getCity() == null) {
          // the argument is null
          outputStream.writeBoolean( true );
        } else {
          outputStream.writeBoolean( false );
          simpleClassEncoder_1.encode( argument.getCity(), outputStream );
        }
        
    }
}
