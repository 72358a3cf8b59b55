/*
 * Reads one offer listing from the stream into a new BasicOfferListing, decoding fields in a fixed
 * order. It uses the shared DefaultDecoder instances for scalars and lists, and nested decoders
 * for merchant, shipping, special-offer and per-unit price parts. Nullable fields are led by a
 * boolean that is true when the value is absent; in that case nothing more is read and the setter
 * is not called. The listener argument is never used, and nested decoders are given null.
 */
package com.amazon.rio.j2me.client.codec;

import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.MerchantInfo;
import com.amazon.rio.j2me.client.services.mShop.PricePerUnit;
import com.amazon.rio.j2me.client.services.mShop.ShippingOffer;
import com.amazon.rio.j2me.client.services.mShop.SpecialOffer;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class BasicOfferListingDefaultDecoder implements Decoder {

    /**
     * {@inheritDoc}
     */
    public Object decode(DataInputStream dis, StreamedResponseListener ignored)
        throws IOException {
        // Fields must be read in exactly the order they were written, because swapping or skipping
        // one read misaligns every later field.
        BasicOfferListing record = new BasicOfferListing();
        // Handle primitive field offerId
        Decoder fieldDecoder = DefaultDecoder.getStringInstance();
        Object data = fieldDecoder.decode(dis, null);
        record.setOfferId((String) data);
        
        // Handle required field merchantInfo
        Decoder merchantInfoDecoder = new MerchantInfoDefaultDecoder();
        // Merchant info has no presence flag, so its nested decoder always starts right after the
        // offerId string.
        data = merchantInfoDecoder.decode(dis, null);
        record.setMerchantInfo((MerchantInfo) data);
        
        // Handle primitive field condition
        data = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setCondition((String) data);
        
        // Handle primitive field conditionType
        data = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setConditionType((String) data);
        
        // Handle required field price
        data = DefaultDecoder.getStringInstance().decode(dis, null);
        record.setPrice((String) data);
        
        // Handle nullable field priceMessage
        boolean isAbsent = dis.readBoolean();
        if (!isAbsent) {
            data = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setPriceMessage((String) data);
        }
        
        // Handle required field priceViolatesMap
        data = DefaultDecoder.getBooleanInstance().decode(dis, null);
        // The boolean decoder returns a Boolean object, which is cast before it is passed to the
        // setter.
        Boolean wrapper = (Boolean) data;
        record.setPriceViolatesMap(wrapper);
        
        // Handle nullable field priceSavings
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            data = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setPriceSavings((String) data);
        }
        
        // Handle nullable field percentSavings
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            // The integer decoder is given the full int range as its bounds.
            data = DefaultDecoder.getIntegerInstance(Integer.MIN_VALUE, Integer.MAX_VALUE).decode(dis, null);
            record.setPercentSavings((Integer) data);
        }
        
        // Handle primitive field giftWrapAvailable
        data = DefaultDecoder.getBooleanInstance().decode(dis, null);
        wrapper = (Boolean) data;
        record.setGiftWrapAvailable(wrapper);
        
        // Handle primitive field eligibleForSuperSaverShipping
        data = DefaultDecoder.getBooleanInstance().decode(dis, null);
        wrapper = (Boolean) data;
        record.setEligibleForSuperSaverShipping(wrapper);
        
        // Handle primitive field eligibleForPrimeShipping
        data = DefaultDecoder.getBooleanInstance().decode(dis, null);
        wrapper = (Boolean) data;
        record.setEligibleForPrimeShipping(wrapper);
        
        // Handle required field availabilityCondition
        data = DefaultDecoder.getEnumInstance(3).decode(dis, null);
        // The enum decoder returns an Integer, cast here before storing.
        Integer wrapper1 = (Integer) data;
        record.setAvailabilityCondition(wrapper1);
        
        // Handle list field availabilityMessages
        data = DefaultDecoder.getArrayInstance(new HyperTextDefaultDecoder()).decode(dis, null);
        record.setAvailabilityMessages((Vector) data);
        
        // Handle nullable field shippingOffer
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            Decoder shippingOfferDecoder = new ShippingOfferDefaultDecoder();
            data = shippingOfferDecoder.decode(dis, null);
            record.setShippingOffer((ShippingOffer) data);
        }
        
        // Handle nullable field specialOffer
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            Decoder specialOfferDecoder = new SpecialOfferDefaultDecoder();
            data = specialOfferDecoder.decode(dis, null);
            record.setSpecialOffer((SpecialOffer) data);
        }
        
        // Handle nullable field fulfilledBy
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            data = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setFulfilledBy((String) data);
        }
        
        // Handle nullable field points
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            data = DefaultDecoder.getStringInstance().decode(dis, null);
            record.setPoints((String) data);
        }
        
        // Handle nullable field pricePerUnit
        isAbsent = dis.readBoolean();
        if (!isAbsent) {
            Decoder pricePerUnitDecoder = new PricePerUnitDefaultDecoder();
            data = pricePerUnitDecoder.decode(dis, null);
            record.setPricePerUnit((PricePerUnit) data);
        }
        // The record is returned only after the last field is consumed, which leaves the stream at
        // the next value.
        return record;
    }
   
}
