package com.amazon.rio.j2me.client.services.mShop;

/**
 * One item of a customer list.
 */
public class ListItem {

    /** List item id. */
    private String listItemId;

    /** Title, or null. */
    private String title;

    /** Formatted price, or null. */
    private String price;

    /** Site the item comes from, or null. */
    private String siteDomain;

    /** Product address, or null. */
    private String productUrl;

    /** Priority, or null. */
    private String priority;

    /** Quantity wanted, or null. */
    private Integer desired;

    /** Quantity received, or null. */
    private Integer received;

    /** Comment, or null. */
    private String comment;

    /** Date added, or null (the name is spelt as the decoder spells it). */
    private String dataAdded;

    /** Image address, or null. */
    private String imageUrl;

    /** Product facts, or null. */
    private BasicProductInfo basicProduct;

    /** Offer facts, or null. */
    private BasicOfferListing basicOffer;

    public String getListItemId() {
        return listItemId;
    }

    public void setListItemId(String value_) {
        listItemId = value_;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value_) {
        title = value_;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String value_) {
        price = value_;
    }

    public String getSiteDomain() {
        return siteDomain;
    }

    public void setSiteDomain(String value_) {
        siteDomain = value_;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String value_) {
        productUrl = value_;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String value_) {
        priority = value_;
    }

    public Integer getDesired() {
        return desired;
    }

    public void setDesired(Integer value_) {
        desired = value_;
    }

    public Integer getReceived() {
        return received;
    }

    public void setReceived(Integer value_) {
        received = value_;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String value_) {
        comment = value_;
    }

    public String getDataAdded() {
        return dataAdded;
    }

    public void setDataAdded(String value_) {
        dataAdded = value_;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String value_) {
        imageUrl = value_;
    }

    public BasicProductInfo getBasicProduct() {
        return basicProduct;
    }

    public void setBasicProduct(BasicProductInfo value_) {
        basicProduct = value_;
    }

    public BasicOfferListing getBasicOffer() {
        return basicOffer;
    }

    public void setBasicOffer(BasicOfferListing value_) {
        basicOffer = value_;
    }
}
