/*
 * Writes a HomeRequest to a binary stream, field by field, in a fixed order that the reader must
 * follow. Primitive int and boolean members are always written. Each member that may be null is
 * preceded by a boolean that is true when it is null, and then nothing else is written for it.
 * Integers use an encoder given the full int range, and the two promo slot requests use
 * PromoSlotRequestDefaultEncoder.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.HomeRequest;

import java.io.DataOutputStream;
import java.io.IOException;

public class HomeRequestDefaultEncoder implements Encoder {

    public void encode(Object objectIn, DataOutputStream out) throws IOException {
        HomeRequest data = (HomeRequest) objectIn;
        boolean isNull;
        Encoder encoder = null;

        // Struct HomeRequest
        // Member: applicationStartCount
        encoder = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE);
        // The primitive start count is boxed so the generic encoder can take it as an Object.
        encoder.encode(new Integer(data.getApplicationStartCount()), out);

        // Member: applicationStarted
        encoder = DefaultEncoder.getBooleanInstance();
        // Primitive booleans are mapped to the shared Boolean constants before encoding.
        encoder.encode(data.getApplicationStarted() ? Boolean.TRUE : Boolean.FALSE, out);

        // Member: maxImageDimension
        isNull = (data.getMaxImageDimension() == null);
        out.writeBoolean(isNull);
        if (!isNull) {
            encoder = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE);
            encoder.encode(data.getMaxImageDimension(), out);
        }

        // Member: returnHomeItems
        encoder = DefaultEncoder.getBooleanInstance();
        encoder.encode(data.getReturnHomeItems() ? Boolean.TRUE : Boolean.FALSE, out);

        // Member: returnCartItems
        encoder = DefaultEncoder.getBooleanInstance();
        encoder.encode(data.getReturnCartItems() ? Boolean.TRUE : Boolean.FALSE, out);

        // Member: remembersOldestPendingDate
        isNull = (data.getRemembersOldestPendingDate() == null);
        out.writeBoolean(isNull);
        if (!isNull) {
            encoder = DefaultEncoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE);
            encoder.encode(data.getRemembersOldestPendingDate(), out);
        }

        // Member: crashInfo
        isNull = (data.getCrashInfo() == null);
        out.writeBoolean(isNull);
        if (!isNull) {
            encoder = DefaultEncoder.getStringInstance();
            encoder.encode(data.getCrashInfo(), out);
        }

        // Member: returnPromoSlot0
        isNull = (data.getReturnPromoSlot0() == null);
        out.writeBoolean(isNull);
        if (!isNull) {
            // Both promo slots use the same encoder, so only their position in the stream tells
            // slot 0 from slot 1.
            encoder = new PromoSlotRequestDefaultEncoder();
            encoder.encode(data.getReturnPromoSlot0(), out);
        }

        // Member: returnPromoSlot1
        isNull = (data.getReturnPromoSlot1() == null);
        out.writeBoolean(isNull);
        if (!isNull) {
            encoder = new PromoSlotRequestDefaultEncoder();
            encoder.encode(data.getReturnPromoSlot1(), out);
        }
    }
}
