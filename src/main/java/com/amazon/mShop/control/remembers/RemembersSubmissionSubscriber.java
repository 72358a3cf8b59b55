package com.amazon.mShop.control.remembers;

import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.rio.j2me.client.services.mShop.RemembersItem;

/**
 * Receives the results of a RemembersSubmissionController, delivered on the platform thread.
 */
public interface RemembersSubmissionSubscriber extends GenericSubscriber {
    /**
     * Called when the photo submission has completed.
     * @param item The item from the remembrancer.
     */
    void onPhotoSubmitted(RemembersItem item);
}
