/*
 * Decodes a product response as a stream of fields handed one at a time to the listener, instead
 * of building a record, and always returns null. A one-element path counts field positions and is
 * advanced after every field, present or absent. This keeps a field's index equal to its place in
 * the schema even when earlier optional fields are skipped. List fields get a listener that turns
 * element reports into two-level paths. A final call with a null value and an empty path marks the
 * end.
 */
package com.amazon.rio.j2me.client.codec;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Decoder for the ProductResponse class.
 */
public class ProductResponseDefaultDecoder implements
        Decoder {
    
    public Object decode(DataInputStream in, StreamedResponseListener callback) throws IOException {
        // The listener receives this same array on every call, and it is changed afterwards, so a
        // listener that keeps a path must copy it. The callback must be non-null because it is
        // called unconditionally.
        int[] fieldPath = new int[1];
        boolean absent;
        Object value;

        Decoder fieldDecoder0 = new PrimeOneClickStatusDefaultDecoder();
        value = fieldDecoder0.decode(in, null);
        callback.receivedObject(value, fieldPath);
        fieldPath[0]++;

        
        Decoder fieldDecoder1 = new BasicProductInfoDefaultDecoder();
        value = fieldDecoder1.decode(in, null);
        callback.receivedObject(value, fieldPath);
        fieldPath[0]++;

        absent = in.readBoolean();
        if (!absent) {
            
            Decoder fieldDecoder2 = new SavingsDefaultDecoder();
            value = fieldDecoder2.decode(in, null);
            callback.receivedObject(value, fieldPath);
        }
        // The increment sits outside the if block, so a skipped Savings field still uses up index
        // 2.
        fieldPath[0]++;

        absent = in.readBoolean();
        if (!absent) {
            
            Decoder fieldDecoder3 = new BasicOfferListingDefaultDecoder();
            value = fieldDecoder3.decode(in, null);
            callback.receivedObject(value, fieldPath);
        }
        fieldPath[0]++;

        absent = in.readBoolean();
        if (!absent) {
            
            Decoder fieldDecoder4 = new PrimeOneClickShippingOffersDefaultDecoder();
            value = fieldDecoder4.decode(in, null);
            callback.receivedObject(value, fieldPath);
        }
        fieldPath[0]++;

        
        Decoder fieldDecoder5 = new ExtraProductInfoDefaultDecoder();
        value = fieldDecoder5.decode(in, null);
        callback.receivedObject(value, fieldPath);
        fieldPath[0]++;

        value = DefaultDecoder.getOctetArrayInstance().decode(in, null);
        callback.receivedObject(value, fieldPath);
        fieldPath[0]++;

        // Each instance copies the current field index when it is created, so a new one is made
        // just before each list is decoded. For example, the Dimension list is field 8, so an
        // element reported with path {k} reaches the outer listener as {8, k}.
        final class ArrayResponseListener implements StreamedResponseListener {
            private final int[] path = { fieldPath[0], -1 };
            
            public void aboutToReceiveArrayOfSize(int length, int[] path) {
                // The size notice is forwarded with the shared one-level path, which still holds
                // the list's index while that list is being decoded.
                callback.aboutToReceiveArrayOfSize(length, fieldPath);
            }
            
            public void receivedObject(Object value, int[] path) {
                // Reports with an empty path are dropped, so only element reports that carry an
                // index reach the outer listener.
                if (path.length > 0) {
                    this.path[1] = path[0];
                    callback.receivedObject(value, this.path);
                }
            }
        }

        absent = in.readBoolean();
        if (!absent) {
            Decoder fieldDecoder6 = DefaultDecoder.getArrayInstance(new MultiImageDefaultDecoder());
            value = fieldDecoder6.decode(in, new ArrayResponseListener());
            callback.receivedObject(value, fieldPath);
        }
        fieldPath[0]++;

        
        Decoder fieldDecoder6 = DefaultDecoder.getArrayInstance(new DimensionDefaultDecoder());
        value = fieldDecoder6.decode(in, new ArrayResponseListener());
        callback.receivedObject(value, fieldPath);
        fieldPath[0]++;

        
        Decoder fieldDecoder7 = DefaultDecoder.getArrayInstance(new VariationProductInfoDefaultDecoder());
        value = fieldDecoder7.decode(in, new ArrayResponseListener());
        callback.receivedObject(value, fieldPath);
        fieldPath[0]++;

        
        Decoder fieldDecoder8 = DefaultDecoder.getArrayInstance(new VisualBucketDefaultDecoder());
        value = fieldDecoder8.decode(in, new ArrayResponseListener());
        callback.receivedObject(value, fieldPath);
        fieldPath[0]++;

        absent = in.readBoolean();
        if (!absent) {
            
            Decoder fieldDecoder9 = DefaultDecoder.getArrayInstance(new WebLinkDefaultDecoder());
            value = fieldDecoder9.decode(in, new ArrayResponseListener());
            callback.receivedObject(value, fieldPath);
        }
        fieldPath[0]++;

        absent = in.readBoolean();
        if (!absent) {
            
            Decoder fieldDecoder10 = new WebLinkDefaultDecoder();
            value = fieldDecoder10.decode(in, null);
            callback.receivedObject(value, fieldPath);
        }
        fieldPath[0]++;

        absent = in.readBoolean();
        if (!absent) {
            value = DefaultDecoder.getStringInstance().decode(in, null);
            callback.receivedObject(value, fieldPath);
        }
        fieldPath[0]++;

        callback.receivedObject(null, new int[0]);

        return null;
    }
}
