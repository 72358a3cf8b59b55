package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.services.ResponseListener;
import com.amazon.rio.j2me.client.services.ServiceCall;

import java.util.Vector;

/**
 * Receives the home reply piece by piece, in field order. Absent fields get no call. completed
 * carries no data and comes last, only after allDataReceived, and never after an error.
 */
public interface HomeResponseListener extends ResponseListener {

    void aboutToReceiveArrayOfSize(int size, ServiceCall sc);

    void receivedLoginData(LoginData value, ServiceCall sc);

    void receivedPromoSlot0(PromoSlot value, ServiceCall sc);

    void receivedPromoSlot1(PromoSlot value, ServiceCall sc);

    void receivedTitle(String value, ServiceCall sc);

    void receivedSubTitle(String value, ServiceCall sc);

    /**
     * The third string of the reply, after the title and subtitle.
     */
    void receivedString(String value, ServiceCall sc);

    /**
     * index is the element index taken from the decode path.
     */
    void receivedHomeItem(HomeItem value, int index, ServiceCall sc);

    /**
     * The whole string array at once, after its elements have been decoded.
     */
    void receivedStrings(Vector value, ServiceCall sc);

    void receivedCartItems(CartItems value, ServiceCall sc);

    void receivedNotification(Notification value, ServiceCall sc);

    void completed(ServiceCall sc);
}
