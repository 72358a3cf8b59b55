package com.amazon.rio.j2me.client.services.mShop;

/**
 * This object is used in the request to retrieve the Trade-In list. 
 *
 */
public class GetTradeInListRequest  
{


}
