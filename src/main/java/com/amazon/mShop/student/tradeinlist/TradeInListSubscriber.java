package com.amazon.mShop.student.tradeinlist;

import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.rio.j2me.client.services.mShop.TradeInList;

import java.util.Vector;

/**
 * The <code>TradeInListSubscriber</code> interface must be implemented by
 * objects that wish to be notified upon changes to a user's
 * <code>TradeInList</code>
 */
public interface TradeInListSubscriber extends GenericSubscriber {

    /**
     * The <code>onTradeInListReceived</code> is called with the requested
     * <code>TradeInList</code> by the <code>TradeInListController</code>.
     * 
     * @param receivedList <code>TradeInList</code>.
     * @param errorMessages error messages for the request, possibly empty
     */
    void onTradeInListReceived(TradeInList receivedList, Vector<String> errorMessages);

}
