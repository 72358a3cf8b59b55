package com.amazon.mShop.control.item;

import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;

/**
 * The product behind a product page, seeded with what is known of it where it was found.
 */
public class ProductController {

    private String asin;

    private BasicProductInfo basicProduct;

    private BasicOfferListing basicOffer;

    private ClickStreamTag clickStreamTag;

    /**
     * A product known only by its ASIN.
     */
    public ProductController(String asin) {
        this.asin = asin;
    }

    /**
     * A product from a search result or a list of similar items.
     */
    public ProductController(SearchResult searchResult) {
        this.basicProduct = searchResult.getBasicProduct();
        this.basicOffer = searchResult.getBasicOffer();
    }

    /**
     * A product from a list, such as a wish list or Remembers item.
     */
    public ProductController(Product product) {
        this.basicProduct = product.getBasicProduct();
        this.basicOffer = product.getBasicOffer();
        this.clickStreamTag = product.getClickStreamTag();
    }

    /**
     * @return the ASIN it was made with, else the basic product's; null if neither is known
     */
    public String getAsin() {
        if (asin != null) {
            return asin;
        }
        return basicProduct == null ? null : basicProduct.getAsin();
    }

    /**
     * @return the product's basic information; null while it is not known
     */
    public BasicProductInfo getBasicProduct() {
        return basicProduct;
    }
}
