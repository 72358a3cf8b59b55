/*
 * Pairs a product's basic info with its basic offer listing; both start null and are filled
 * through their setters, and search replies deliver it with its array index.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class SearchResult
{
    private BasicProductInfo basicProduct;
    private BasicOfferListing basicOffer;
    
    public SearchResult()
    {
        // Default constructor
    }
    
    public BasicProductInfo getBasicProduct()
    {
        return this.basicProduct;
    }
    
    public void setBasicProduct(BasicProductInfo value_)
    {
        this.basicProduct = value_;
    }

    public BasicOfferListing getBasicOffer()
    {
        return this.basicOffer;
    }
    
    public void setBasicOffer(BasicOfferListing value_)
    {
        this.basicOffer = value_;
    }

}
