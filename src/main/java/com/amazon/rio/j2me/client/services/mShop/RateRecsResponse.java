package com.amazon.rio.j2me.client.services.mShop;

/**
 * Reply to RateRecs. It has no fields.
 */
public class RateRecsResponse {
}
