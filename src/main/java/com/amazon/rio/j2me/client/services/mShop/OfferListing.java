/*
 * Groups the parts of one offer listing, a BasicOfferListing, a PrimeOneClickShippingOffers and an
 * ExtraOfferListing, each stored and returned as the same object reference.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class OfferListing {
	public BasicOfferListing getBasicOffer()
    {
          return aPBasicOffer;
    }

    public void setBasicOffer(BasicOfferListing value_)
    {
          aPBasicOffer = value_;
    }

    public PrimeOneClickShippingOffers getPrimeOneClickShippingOffers()
    {
          return aPPrimeOneClickShippingOffers;
    }

    public void setPrimeOneClickShippingOffers(PrimeOneClickShippingOffers value_)
    {
          aPPrimeOneClickShippingOffers = value_;
    }

    public ExtraOfferListing getExtraOffer()
    {
          return aPExtraOffer;
    }

    public void setExtraOffer(ExtraOfferListing value_)
    {
          aPExtraOffer = value_;
    }

    /**
     * Any of the three parts can be left null; nothing in this class requires them to be set
     * together.
     */
    private BasicOfferListing aPBasicOffer;
    private PrimeOneClickShippingOffers aPPrimeOneClickShippingOffers;
    private ExtraOfferListing aPExtraOffer;
}
