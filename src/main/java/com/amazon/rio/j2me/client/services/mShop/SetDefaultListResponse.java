package com.amazon.rio.j2me.client.services.mShop;

/**
 * Reply to SetDefaultList. It has no fields.
 */
public class SetDefaultListResponse {
}
