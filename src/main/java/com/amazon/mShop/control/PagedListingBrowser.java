package com.amazon.mShop.control;

import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

import java.util.Vector;

/**
 * Loads a listing page by page. A subclass starts the request for a page and passes what the
 * listener receives to the protected hooks; this class stores the objects and images at their
 * absolute positions and tells the primary and secondary subscribers. Everything is stored and
 * told on the UI thread. Only one page loads at a time, and callbacks of any call other than the
 * current one are dropped.
 * <p>
 * The next page is requested when a position within nextPageTriggerCount of the end of the
 * received objects is shown (setCurrentIndex), or when a page completes while such a position is
 * shown.
 */
public abstract class PagedListingBrowser implements ResponseListener {

    protected final int pageSize;

    private final int nextPageTriggerCount;

    protected ObjectSubscriber primarySubscriber;

    protected ObjectSubscriber secondarySubscriber;

    private final Vector objects = new Vector();

    private final Vector images = new Vector();

    /**
     * Integer.MAX_VALUE until the count is known.
     */
    private int availableCount = Integer.MAX_VALUE;

    /**
     * The call loading a page, or null when no page is loading.
     */
    private ServiceCall serviceCall;

    /**
     * Absolute position of the first object of the page loading.
     */
    private int pageStart;

    /**
     * Received count when the page loading was requested.
     */
    private int receivedAtPageStart;

    /**
     * Set when a page brings no new objects, so that no further page is requested.
     */
    private boolean endReached;

    private int currentIndex;

    /**
     * @param pageSize             number of objects a page request asks for
     * @param nextPageTriggerCount how close to the end of the received objects a shown position
     *                             must be for the next page to be requested
     */
    protected PagedListingBrowser(int pageSize, int nextPageTriggerCount) {
        this.pageSize = pageSize;
        this.nextPageTriggerCount = nextPageTriggerCount;
    }

    public void setPrimarySubscriber(ObjectSubscriber subscriber) {
        primarySubscriber = subscriber;
    }

    public void setSecondarySubscriber(ObjectSubscriber subscriber) {
        secondarySubscriber = subscriber;
    }

    /**
     * Starts the request for a page; its listener is this browser.
     *
     * @param pageIndex the page, counted from 0
     * @return the call started
     */
    protected abstract ServiceCall startPageRequest(int pageIndex);

    /**
     * Starts over: drops any page loading and everything received, then either takes firstPage as
     * the objects received or requests the first page.
     *
     * @param availableCount the known total, or Integer.MAX_VALUE when unknown
     * @param firstPage      objects already at hand, or null
     * @return whether a request was started
     */
    public boolean startFirstPageRequest(int availableCount, Vector firstPage) {
        final ServiceCall call = serviceCall;
        serviceCall = null;
        if (call != null) {
            call.cancel();
        }
        objects.removeAllElements();
        images.removeAllElements();
        this.availableCount = availableCount;
        endReached = false;
        currentIndex = 0;
        if (firstPage != null) {
            for (int i = 0; i < firstPage.size(); i++) {
                objects.addElement(firstPage.elementAt(i));
            }
            return false;
        }
        startPage(0);
        return true;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public int getReceivedCount() {
        return objects.size();
    }

    /**
     * Returns null when nothing is held at index.
     */
    public Object getObjectAtIndex(int index) {
        return index >= 0 && index < objects.size() ? objects.elementAt(index) : null;
    }

    /**
     * Returns null when no image is held at index.
     */
    public byte[] getImageAtIndex(int index) {
        return index >= 0 && index < images.size() ? (byte[]) images.elementAt(index) : null;
    }

    /**
     * Notes the position being shown, and requests the next page if it is near the end of the
     * received objects.
     */
    public void setCurrentIndex(int index) {
        currentIndex = index;
        startNextPageIfNeeded();
    }

    /**
     * Cancels the page loading, if any, and tells the subscribers.
     */
    public void cancel() {
        final ServiceCall call = serviceCall;
        serviceCall = null;
        if (call != null) {
            call.cancel();
            notifyCancelled();
        }
    }

    protected void availableCountReceived(final int count, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isCurrent(sc)) {
                    availableCount = count;
                    if (primarySubscriber != null) {
                        primarySubscriber.onAvailableCountReceived(count);
                    }
                    if (secondarySubscriber != null) {
                        secondarySubscriber.onAvailableCountReceived(count);
                    }
                }
            }
        });
    }

    /**
     * @param index the object's position within the page
     */
    protected void objectReceived(final Object o, final int index, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isCurrent(sc)) {
                    storeObject(o, pageStart + index);
                }
            }
        });
    }

    /**
     * @param index the position within the page of the object the image belongs to
     */
    protected void imageReceived(final byte[] image, final int index, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                final int absoluteIndex = pageStart + index;
                if (isCurrent(sc) && absoluteIndex < getAvailableCount()) {
                    if (images.size() <= absoluteIndex) {
                        images.setSize(absoluteIndex + 1);
                    }
                    images.setElementAt(image, absoluteIndex);
                }
            }
        });
    }

    /**
     * Takes a whole page at once and completes it.
     */
    protected void objectsReceived(final Vector page, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isCurrent(sc)) {
                    if (page != null) {
                        for (int i = 0; i < page.size(); i++) {
                            storeObject(page.elementAt(i), pageStart + i);
                        }
                    }
                    pageCompleted();
                }
            }
        });
    }

    /**
     * The array sizes of a page are not needed; objects are stored as they come.
     */
    public void aboutToReceiveArrayOfSize(int size, ServiceCall sc) {
    }

    public void completed(final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isCurrent(sc)) {
                    pageCompleted();
                }
            }
        });
    }

    public void error(final Exception e, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isCurrent(sc)) {
                    serviceCall = null;
                    if (primarySubscriber != null) {
                        primarySubscriber.onError(e, sc);
                    }
                    if (secondarySubscriber != null) {
                        secondarySubscriber.onError(e, sc);
                    }
                }
            }
        });
    }

    public void cancelled(final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isCurrent(sc)) {
                    serviceCall = null;
                    notifyCancelled();
                }
            }
        });
    }

    private boolean isCurrent(ServiceCall sc) {
        return sc != null && sc == serviceCall;
    }

    private void startPage(int pageIndex) {
        pageStart = pageIndex * pageSize;
        receivedAtPageStart = objects.size();
        serviceCall = startPageRequest(pageIndex);
    }

    private void startNextPageIfNeeded() {
        final int received = objects.size();
        if (serviceCall == null && !endReached && received < getAvailableCount()
                && received - currentIndex <= nextPageTriggerCount) {
            startPage(received / pageSize);
        }
    }

    /**
     * Objects past the available count are not kept: the count may be a cap below the
     * server's total.
     */
    private void storeObject(Object o, int absoluteIndex) {
        if (absoluteIndex >= getAvailableCount()) {
            return;
        }
        if (objects.size() <= absoluteIndex) {
            objects.setSize(absoluteIndex + 1);
        }
        objects.setElementAt(o, absoluteIndex);
        if (primarySubscriber != null) {
            primarySubscriber.onObjectReceived(o, absoluteIndex);
        }
        if (secondarySubscriber != null) {
            secondarySubscriber.onObjectReceived(o, absoluteIndex);
        }
    }

    private void pageCompleted() {
        serviceCall = null;
        if (objects.size() == receivedAtPageStart) {
            endReached = true;
        }
        if (primarySubscriber != null) {
            primarySubscriber.onPageComplete();
        }
        if (secondarySubscriber != null) {
            secondarySubscriber.onPageComplete();
        }
        startNextPageIfNeeded();
    }

    private void notifyCancelled() {
        if (primarySubscriber != null) {
            primarySubscriber.onCancelled();
        }
        if (secondarySubscriber != null) {
            secondarySubscriber.onCancelled();
        }
    }
}
