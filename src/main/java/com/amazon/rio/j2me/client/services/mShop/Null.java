package com.amazon.rio.j2me.client.services.mShop;

/**
 * Empty request or reply. It has no fields.
 */
public class Null {
}
