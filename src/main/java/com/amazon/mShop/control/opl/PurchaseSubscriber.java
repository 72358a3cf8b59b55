package com.amazon.mShop.control.opl;

import com.amazon.mShop.model.auth.UserSubscriber;
import com.amazon.rio.j2me.client.services.mShop.Notification;

/**
 * Adds purchase callbacks to the user-related callbacks of UserSubscriber.
 */
public interface PurchaseSubscriber extends UserSubscriber
{
    /**
     * Carries no data, so it does not say what changed in the purchase.
     */
    public void onPurchaseUpdated();
    
    /** Callback upon receiving confirmation from the server about the purchase.
     * 
     * @param success The status of the purchase as returned by the server.
     * @param globalBuyId The id of the order.
     * @param notification The notification sent with the confirmation.
     */
    public void onPurchaseConfirmed(boolean success,
                                    String globalBuyId,
                                    Notification notification);
}
