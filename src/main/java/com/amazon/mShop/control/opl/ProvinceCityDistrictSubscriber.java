/*
 * Callback for a subscriber that receives a vector of province, city and district entries.
 */
package com.amazon.mShop.control.opl;

import com.amazon.mShop.control.GenericSubscriber;

import java.util.Vector;

public interface ProvinceCityDistrictSubscriber extends GenericSubscriber
{
    public void onProvinceCityDistrictReceived(Vector provinceCityDistricts);
}
