/*
 * Plain holder for a cart id and a name, the two values ChangeStoreRecipientNameClientRequestReply
 * hands to its encoder.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class ChangeStoreRecipientNameRequest
{
    private String cartId;

    private String name;

    public String getCartId()
    {
        return cartId;
    }

    public void setCartId(String value_)
    {
        cartId = value_;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String value_)
    {
        name = value_;
    }
}
