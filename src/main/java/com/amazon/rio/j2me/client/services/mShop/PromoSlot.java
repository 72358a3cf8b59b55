/*
 * Describes one promotional slot: a click-stream origin, a HomeItem product with its header, raw
 * promo image bytes and an Action. Each field is set independently, and the class does not require
 * any of them to be present.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class PromoSlot {

    private String clickStreamOrigin;
    private HomeItem product;
    private String productHeader;
    /**
     * The image is kept as raw bytes by reference, not copied.
     */
    private byte[] promoImage;
    private Action action;

    public HomeItem getProduct() {
        return product;
    }

    public void setProduct(HomeItem value_) {
       product = value_;
    }

    public String getProductHeader() {
        return productHeader;
    }

    public void setProductHeader(String value_) {
       productHeader = value_;
    }

    public byte[] getPromoImage() {
        return promoImage;
    }

    public void setPromoImage(byte[] value_) {
       promoImage = value_;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action value_) {
       action = value_;
    }

    public String getClickStreamOrigin() {
        return clickStreamOrigin;
    }

    public void setClickStreamOrigin(String value_) {
       clickStreamOrigin = value_;
    }

}
