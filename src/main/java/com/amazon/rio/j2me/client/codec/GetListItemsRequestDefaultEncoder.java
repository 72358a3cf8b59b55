/*
 * Writes a GetListItemsRequest in the order listType, listId, sortType, page, maxImageDimension,
 * size, and the reading side must follow that order exactly. Each nullable field goes out as a
 * boolean flag: true for null with nothing after it, or false followed by the value. listType and
 * maxImageDimension are written with no flag. maxImageDimension is a primitive that is wrapped
 * into an Integer for the integer encoder.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.GetListItemsRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class GetListItemsRequestDefaultEncoder implements Encoder
{
    public void encode( Object obj, DataOutputStream outputStream ) throws IOException
    {
        GetListItemsRequest argument = (GetListItemsRequest) obj;

    	Encoder simpleClassEncoder_0 
    		= DefaultEncoder.getStringInstance();
    	Encoder simpleClassEncoder_1 
    		= DefaultEncoder.getStringInstance();
    	Encoder simpleClassEncoder_2 
    		= DefaultEncoder.getStringInstance();
    	// page, maxImageDimension and size all use encoders bounded to the full signed 32-bit
    	// range.
    	Encoder simpleClassEncoder_3 
    		= DefaultEncoder.getIntegerInstance( -2147483648L, 2147483647L );
    	Encoder simpleClassEncoder_4 
    		= DefaultEncoder.getIntegerInstance( -2147483648L, 2147483647L );
    	Encoder simpleClassEncoder_5 
    		= DefaultEncoder.getIntegerInstance( -2147483648L, 2147483647L );
    		    	
        // listType
    	simpleClassEncoder_0.encode( argument.getListType(), outputStream );
    	

        // listId
        if( argument.getListId() == null) {
          // the argument is null
          outputStream.writeBoolean( true );
        } else {
          // Example: with listId null and sortType set, the stream gets true for listId, then
          // false and the encoded sortType; no listId value bytes are written.
          outputStream.writeBoolean( false );
          simpleClassEncoder_1.encode( argument.getListId(), outputStream );
        }
        

        // sortType
        if( argument.getSortType() == null) {
          // the argument is null
          outputStream.writeBoolean( true );
        } else {
          outputStream.writeBoolean( false );
          simpleClassEncoder_2.encode( argument.getSortType(), outputStream );
        }
        

        // page
        if( argument.getPage() == null) {
          // the argument is null
          outputStream.writeBoolean( true );
        } else {
          outputStream.writeBoolean( false );
          simpleClassEncoder_3.encode( argument.getPage(), outputStream );
        }
        

        // maxImageDimension
    	simpleClassEncoder_4.encode( new Integer( argument.getMaxImageDimension() ), outputStream );
        

        // size
        if( argument.getSize() == null) {
          // the argument is null
          outputStream.writeBoolean( true );
        } else {
          outputStream.writeBoolean( false );
          simpleClassEncoder_5.encode( argument.getSize(), outputStream );
        }
        
    }
}
