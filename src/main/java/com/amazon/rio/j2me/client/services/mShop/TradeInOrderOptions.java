/*
 * Holds the three selections for a trade-in order, a shipper id, an address id and a return option
 * id, each a string that stays null until set.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class TradeInOrderOptions
{
    /**
     * The ids are stored without validation; nothing here checks them against the shippers,
     * addresses or return options of a TradeInOrderResponse.
     */
    private String selectedShipperId;

    private String selectedAddressId;

    private String selectedReturnOptionId;

    /**
     * The setter and getter
     */

    public String getSelectedShipperId()
    {
        return selectedShipperId;
    }

    public void setSelectedShipperId( String value_ )
    {
         this.selectedShipperId = value_;
    }

    public String getSelectedAddressId()
    {
        return selectedAddressId;
    }

    public void setSelectedAddressId( String value_ )
    {
         this.selectedAddressId = value_;
    }

    public String getSelectedReturnOptionId()
    {
        return selectedReturnOptionId;
    }

    public void setSelectedReturnOptionId( String value_ )
    {
         this.selectedReturnOptionId = value_;
    }

}
