/*
 * Result of a tracking request: a ShipmentInfo plus a raw Vector of package statuses, produced by
 * the decoder and passed to the completed callback.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class TrackingSummary
{
    private ShipmentInfo shipmentInfo;

    /**
     * Raw Vector, so its elements have no compile-time type; the getter returns the same instance
     * the setter stored.
     */
    private Vector packageStatus;

    /**
     * The setter and getter
     */

    public ShipmentInfo getShipmentInfo()
    {
        return shipmentInfo;
    }

    public void setShipmentInfo( ShipmentInfo value_ )
    {
         this.shipmentInfo = value_;
    }

    public Vector getPackageStatus()
    {
        return packageStatus;
    }

    public void setPackageStatus( Vector value_ )
    {
         this.packageStatus = value_;
    }

}
