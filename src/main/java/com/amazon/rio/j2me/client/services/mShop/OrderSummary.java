/*
 * Holds an order summary's subtotal section as a Vector and a gift card promo subtotal as a
 * string.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class OrderSummary {
	public Vector getSubtotalSection()
    {
          return aPSubtotalSection;
    }

    public void setSubtotalSection(Vector value_)
    {
          aPSubtotalSection = value_;
    }

    public String getGiftCardPromoSubtotal()
    {
          return aPGiftCardPromoSubtotal;
    }

    public void setGiftCardPromoSubtotal(String value_)
    {
          aPGiftCardPromoSubtotal = value_;
    }

    /**
     * Raw Vector: its element type is not enforced here, so readers must cast each entry.
     */
    private Vector aPSubtotalSection;
    private java.lang.String aPGiftCardPromoSubtotal;
}
