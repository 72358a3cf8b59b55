/*
 * Writes a RecommendedItemsRequest as six fields in a fixed order: maxImageDimension, category,
 * startOffset, count, dataSet and friendUid. The three ints are always written. Category, dataSet
 * and friendUid each get a null flag first and are followed by their payload only when present.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.RecommendedItemsRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class RecommendedItemsRequestDefaultEncoder implements Encoder {

    
    public void encode(Object obj, DataOutputStream dos) throws IOException {
        RecommendedItemsRequest argument = (RecommendedItemsRequest)(obj);
    
    
        // The int getter is boxed into an Integer for the integer encoder; the bounds cover the
        // whole signed 32-bit range, so no int falls outside them.
        Encoder encoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        encoder.encode(new Integer(argument.getMaxImageDimension()), dos);
    
    
    
        {
            boolean isNull = argument.getCategory() == null;
            dos.writeBoolean(isNull);
            if (!isNull) {
                encoder = DefaultEncoder.getStringInstance();
                encoder.encode(argument.getCategory(), dos);
            }
        }
    
    
    
        // startOffset and count follow without flags, so the reader expects them right after the
        // category field.
        encoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        encoder.encode(new Integer(argument.getStartOffset()), dos);
    
    
        encoder = DefaultEncoder.getIntegerInstance(-2147483648L, 2147483647L);
        encoder.encode(new Integer(argument.getCount()), dos);
    
    
    
        {
            boolean isNull = argument.getDataSet() == null;
            dos.writeBoolean(isNull);
            if (!isNull) {
                // dataSet goes to the enum encoder built with 4 without boxing, and the null check
                // above shows that its getter returns an object.
                encoder = DefaultEncoder.getEnumInstance(4);
                encoder.encode(argument.getDataSet(), dos);
            }
        }
    
    
    
        {
            boolean isNull = argument.getFriendUid() == null;
            dos.writeBoolean(isNull);
            if (!isNull) {
                encoder = DefaultEncoder.getStringInstance();
                encoder.encode(argument.getFriendUid(), dos);
            }
        }
    
    
    }

}
