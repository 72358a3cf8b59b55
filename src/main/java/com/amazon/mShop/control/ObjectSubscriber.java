package com.amazon.mShop.control;

/**
 * Receives the objects of a paged listing as they arrive, on the UI thread.
 */
public interface ObjectSubscriber extends GenericSubscriber {
    /**
     * The total number of objects the listing holds is now known.
     */
    public void onAvailableCountReceived(int count);

    /**
     * @param o     the object
     * @param index its absolute position in the listing
     */
    public void onObjectReceived(Object o, int index);

    /**
     * A page has been received whole.
     */
    public void onPageComplete();

    /**
     * The request for a page was cancelled.
     */
    public void onCancelled();
}
