package com.amazon.rio.j2me.client.services.mShop;

/**
 * A link to a web page. Every field may be null.
 */
public class WebLink {

    /** Link text. */
    private String name;

    /** Link address. */
    private String linkUrl;

    /** Image address. */
    private String imageUrl;

    public String getName() {
        return name;
    }

    public void setName(String value_) {
        name = value_;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String value_) {
        linkUrl = value_;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String value_) {
        imageUrl = value_;
    }
}
