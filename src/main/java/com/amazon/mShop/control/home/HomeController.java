package com.amazon.mShop.control.home;

import com.amazon.mShop.control.BaseController;
import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.control.cart.CartController;
import com.amazon.mShop.control.remembers.RemembersBadgeController;
import com.amazon.mShop.control.remembers.RemembersNotificationDataStore;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.persistence.DataStore;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.CartItems;
import com.amazon.rio.j2me.client.services.mShop.HomeItem;
import com.amazon.rio.j2me.client.services.mShop.HomeRequest;
import com.amazon.rio.j2me.client.services.mShop.HomeResponseListener;
import com.amazon.rio.j2me.client.services.mShop.LoginData;
import com.amazon.rio.j2me.client.services.mShop.Notification;
import com.amazon.rio.j2me.client.services.mShop.PromoSlot;

import java.util.Vector;

/**
 * Phones home: the home call brings the home page's title, subtitle, notification and items to
 * the HomeSubscribers, and the cart and the Remembers count behind the badges to the controllers
 * that keep them.
 */
public class HomeController extends BaseController implements HomeResponseListener {

    private static HomeController instance;

    private final Vector subscribers = new Vector();

    /**
     * Largest image edge to ask for; 0 leaves it to the server.
     */
    private int maxImageDimension;

    private boolean returnCartItems;

    /**
     * Size of the first array of the reply, the home items; -1 until it is known.
     */
    private int homeItemsCount;

    public static synchronized HomeController getInstance() {
        if (instance == null) {
            instance = new HomeController();
        }
        return instance;
    }

    private HomeController() {
    }

    public void addSubscriber(HomeSubscriber subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.addElement(subscriber);
        }
    }

    public void removeSubscriber(HomeSubscriber subscriber) {
        subscribers.removeElement(subscriber);
    }

    /**
     * The subscriber added last hears of errors.
     */
    protected GenericSubscriber getSubscriber() {
        return subscribers.isEmpty() ? null : (GenericSubscriber) subscribers.lastElement();
    }

    public void setMaxImageDimension(int maxImageDimension) {
        this.maxImageDimension = maxImageDimension;
    }

    /**
     * Whether the home call also asks for the signed-in user's cart, for the cart badge.
     */
    public void setReturnCartItems(boolean returnCartItems) {
        this.returnCartItems = returnCartItems;
    }

    /**
     * Sends the home call; a call still running is replaced.
     *
     * @param applicationStarted true on the first call after the application started, which
     *                           counts the start
     * @param returnHomeItems    whether to ask for the home items
     */
    public void phoneHome(boolean applicationStarted, boolean returnHomeItems) {
        final DataStore dataStore = Platform.Factory.getInstance().getDataStore();
        int startCount = dataStore.getInt(DataStore.APPLICATION_START_COUNT_KEY);
        if (applicationStarted) {
            startCount++;
            dataStore.putInt(DataStore.APPLICATION_START_COUNT_KEY, startCount);
        }
        final HomeRequest request = new HomeRequest();
        request.setApplicationStartCount(startCount);
        request.setApplicationStarted(applicationStarted);
        request.setMaxImageDimension(maxImageDimension > 0 ? new Integer(maxImageDimension) : null);
        request.setReturnHomeItems(returnHomeItems);
        request.setReturnCartItems(returnCartItems);
        request.setRemembersOldestPendingDate(RemembersNotificationDataStore.getSubmittedDateOfEarliestPendingMatch());

        homeItemsCount = -1;
        for (int i = 0; i < subscribers.size(); i++) {
            ((HomeSubscriber) subscribers.elementAt(i)).onHomeCallStarted();
        }
        serviceCallStarted(ServiceController.getMShopService().home(request, this), null);
    }

    /**
     * Runs r on the UI thread if sc is still the running call.
     */
    private void runIfCurrent(final ServiceCall sc, final Runnable r) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isRunningServiceCall(sc)) {
                    r.run();
                }
            }
        });
    }

    private HomeSubscriber[] getSubscribers() {
        final HomeSubscriber[] copy = new HomeSubscriber[subscribers.size()];
        subscribers.copyInto(copy);
        return copy;
    }

    /**
     * The first array of the reply is the home items: its size is their count.
     */
    public void aboutToReceiveArrayOfSize(final int size, ServiceCall sc) {
        runIfCurrent(sc, new Runnable() {
            public void run() {
                if (homeItemsCount < 0) {
                    homeItemsCount = size;
                    final HomeSubscriber[] s = getSubscribers();
                    for (int i = 0; i < s.length; i++) {
                        s[i].onAvailableCountReceived(size);
                    }
                }
            }
        });
    }

    public void receivedLoginData(LoginData value, ServiceCall sc) {
    }

    public void receivedPromoSlot0(PromoSlot value, ServiceCall sc) {
    }

    public void receivedPromoSlot1(PromoSlot value, ServiceCall sc) {
    }

    public void receivedTitle(final String value, ServiceCall sc) {
        runIfCurrent(sc, new Runnable() {
            public void run() {
                final HomeSubscriber[] s = getSubscribers();
                for (int i = 0; i < s.length; i++) {
                    s[i].onHomeTitleReceived(value);
                }
            }
        });
    }

    public void receivedSubTitle(final String value, ServiceCall sc) {
        runIfCurrent(sc, new Runnable() {
            public void run() {
                final HomeSubscriber[] s = getSubscribers();
                for (int i = 0; i < s.length; i++) {
                    s[i].onHomeSubTitleReceived(value);
                }
            }
        });
    }

    /**
     * The third string is the number of the user's Remembers items updated since the oldest
     * pending submission the request names.
     */
    public void receivedString(final String value, ServiceCall sc) {
        runIfCurrent(sc, new Runnable() {
            public void run() {
                RemembersBadgeController.getInstance().onRemembersUpdatedItemsCountReceivedFromHomeCall(
                        Integer.parseInt(value));
            }
        });
    }

    public void receivedHomeItem(final HomeItem value, final int index, ServiceCall sc) {
        runIfCurrent(sc, new Runnable() {
            public void run() {
                final HomeSubscriber[] s = getSubscribers();
                for (int i = 0; i < s.length; i++) {
                    s[i].onObjectReceived(value, index);
                }
            }
        });
    }

    public void receivedStrings(Vector value, ServiceCall sc) {
    }

    /**
     * The signed-in user's cart goes to the cart controller, for the menu's badge.
     */
    public void receivedCartItems(final CartItems value, ServiceCall sc) {
        runIfCurrent(sc, new Runnable() {
            public void run() {
                CartController.getInstance().setCartItems(value);
            }
        });
    }

    public void receivedNotification(final Notification value, ServiceCall sc) {
        runIfCurrent(sc, new Runnable() {
            public void run() {
                final HomeSubscriber[] s = getSubscribers();
                for (int i = 0; i < s.length; i++) {
                    s[i].onNotificationReceived(value);
                }
            }
        });
    }

    public void completed(ServiceCall sc) {
        runIfCurrent(sc, new Runnable() {
            public void run() {
                serviceCallCompleted();
                final HomeSubscriber[] s = getSubscribers();
                for (int i = 0; i < s.length; i++) {
                    s[i].onPageComplete();
                }
            }
        });
    }
}
