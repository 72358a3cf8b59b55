package com.amazon.mShop.student.tradeinpipeline;

import com.amazon.mShop.control.BaseController;
import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.control.TaskCallback;
import com.amazon.mShop.platform.Platform;
import com.amazon.mShop.student.tradeinlist.TradeInListController;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.Address;
import com.amazon.rio.j2me.client.services.mShop.CreateTradeInRequest;
import com.amazon.rio.j2me.client.services.mShop.CreateTradeInResponse;
import com.amazon.rio.j2me.client.services.mShop.CreateTradeInResponseListener;
import com.amazon.rio.j2me.client.services.mShop.GetTradeInShippersRequest;
import com.amazon.rio.j2me.client.services.mShop.GetTradeInShippersResponse;
import com.amazon.rio.j2me.client.services.mShop.GetTradeInShippersResponseListener;
import com.amazon.rio.j2me.client.services.mShop.InitiateTradeInOrderRequest;
import com.amazon.rio.j2me.client.services.mShop.InitiateTradeInOrderResponseListener;
import com.amazon.rio.j2me.client.services.mShop.TradeInList;
import com.amazon.rio.j2me.client.services.mShop.TradeInOrderOptions;
import com.amazon.rio.j2me.client.services.mShop.TradeInOrderResponse;
import com.amazon.rio.j2me.client.services.mShop.TradeInShipper;

import java.util.Vector;

/**
 * This class is essentially the controller for the trade-in checkout pipeline.
 * Any mutations on the trade-in elements are made through this controller. If
 * the controller needs to send a request to server through
 * {@linkplain ServiceController}, it uses the callbacks that are implemented by
 * this class. The changes are committed to the model in the mTradeInOrderResponse and
 * then, the registered subscribers are notified with those changes by calling
 * subscribers' callback methods.
 * 
 */

public class TradeInPipelineController extends BaseController implements InitiateTradeInOrderResponseListener,
  GetTradeInShippersResponseListener, CreateTradeInResponseListener {

  
  private Vector<TradeInPipelineSubscriber> mSubscribers = new Vector<TradeInPipelineSubscriber>();
  private TradeInOrderResponse mTradeInOrderResponse;
  private String mShipByDate;
  private String mOrderId = null;
  private boolean mSuccessfullySubmitted = false;
  
  /**
   * Identifies the request in flight; error() uses it to tell a failed submit from other failures.
   */
  private static final int TradeInPipelineModelNoServiceCallRunning = 0;
  private static final int AWTradeInPipelineModelInitialServiceCallRunning = TradeInPipelineModelNoServiceCallRunning + 1;
  private static final int AWTradeInPipelineModelShippersServiceCallRunning = TradeInPipelineModelNoServiceCallRunning + 2;
  private static final int AWTradeInPipelineModelSubmitServiceCallRunning = TradeInPipelineModelNoServiceCallRunning + 3;

  private int mCurrentRunningService = TradeInPipelineModelNoServiceCallRunning;

  /**
   * Starts the trade-in pipeline by requesting the initial order information
   * from the server.
   */
  public void initiateTradeInPipeline(TaskCallback taskCallback) {
    // Recorded before the request starts so a quick error still sees which call was running.
    mCurrentRunningService = AWTradeInPipelineModelInitialServiceCallRunning;
    InitiateTradeInOrderRequest request = new InitiateTradeInOrderRequest();
    ServiceCall serviceCall = ServiceController.getMShopService().initiateTradeInOrder(request, this);
    serviceCallStarted(serviceCall, taskCallback);
  }

  /**
   * This method fires a request to the server to retrieve all the free
   * shippers.
   */
  public void getAvailableShippers(TaskCallback taskCallback) {
    mCurrentRunningService = AWTradeInPipelineModelShippersServiceCallRunning;
    GetTradeInShippersRequest request = new GetTradeInShippersRequest();
    request.setFreeShippersOnly(true);
    // An address must already be selected; the request is built from its id.
    Address selectedAddress = getSelectedShipFromAddress(); // Retrieve the
                                                            // selected address
    request.setAddressId(selectedAddress.getAddressId()); // Set id of the
                                                          // retrieved address
    ServiceCall serviceCall = ServiceController.getMShopService().getTradeInShippers(request, this);
    serviceCallStarted(serviceCall, taskCallback);
  }

  /**
   * Submit the set of trade in items to server.
   */
  public void submit(TaskCallback taskCallback) {
    mCurrentRunningService = AWTradeInPipelineModelSubmitServiceCallRunning;
    CreateTradeInRequest request = new CreateTradeInRequest();
    // The order options carry the selected address and shipper ids that were set during the
    // pipeline.
    request.setOrderOptions(mTradeInOrderResponse.getOrderOptions());
    ServiceCall serviceCall = ServiceController.getMShopService().createTradeIn(request, this);
    serviceCallStarted(serviceCall, taskCallback);
  }

  /**
   * Adds an object to the list of subscribers of this model.
   */
  public void addSubscriber(TradeInPipelineSubscriber subscriber) {
    mSubscribers.addElement(subscriber);
  }

  /**
   * Removes an object from the list of subscribers of this model.
   */
  public void removeSubscriber(TradeInPipelineSubscriber subscriber) {
    mSubscribers.removeElement(subscriber);
  }

  /**
   * This methods calls onTradeInPipelineModelDidUpdate method on each of the subscriber
   * that each subscribers of this model must implement.
   */
  private void notifyTradeInModelChanged() {
    // Subscribers are notified newest first; a subscriber removing itself during the callback does
    // not skip the others.
    for (int i = mSubscribers.size() - 1; i >= 0; --i) {
      mSubscribers.elementAt(i).onTradeInPipelineModelDidUpdate(this);
    }
  }

  /**
   * This methods calls onError method on each of the subscriber that each
   * subscribers of this model must implement.
   */
  private void notifyError(Exception e, ServiceCall serviceCall) {
    for (int i = mSubscribers.size() - 1; i >= 0; --i) {
      mSubscribers.elementAt(i).onError(e, serviceCall);
    }
  }

  /**
   * Returns the shipment date. This is to be used in the last phase of trade-in
   * checkout pipeline when the order is successfully submitted.
   */
  public String getShipByDate() {
    return mShipByDate;
  }

  /**
   * Returns an order id. This is used when the order is successfully submitted.
   */
  public String getOrderId() {
    return mOrderId;
  }

  /**
   * Returns true if the order is submitted successfully. This is used when the
   * order is successfully submitted.
   */
  public boolean getSuccess() {
    return mSuccessfullySubmitted;
  }

  /**
   * Returns all the trade in items to be used in the summary view where a list
   * of items is displayed in a header.
   */
  public TradeInList getTradeInItems() {
    return (mTradeInOrderResponse != null) ? mTradeInOrderResponse.getList() : null;
  }

  /**
   * Set selected address which is retrieved from
   * {@linkplain TradeInPipelineAddressSelectionView}.
   */
  public void setSelectedShipFromAddress(Address address) {
    // Requires the initial order response to have arrived.
    TradeInOrderOptions options = mTradeInOrderResponse.getOrderOptions();
    if (options != null) {
      // Only a different address is stored; it clears the shippers so the next step fetches
      // shippers for it. Choosing the same address again keeps them and sends no notification.
      if (options.getSelectedAddressId() == null
        || (options.getSelectedAddressId() != null && !options.getSelectedAddressId().equals(address.getAddressId()))) {
        options.setSelectedAddressId(address.getAddressId());
        mTradeInOrderResponse.setShippers(new Vector<TradeInShipper>());
        notifyTradeInModelChanged();
      }
    }
  }

  /**
   * Returns the selected address that the user wants the item to be shipped
   * from.
   */
  public Address getSelectedShipFromAddress() {
    TradeInOrderOptions options = mTradeInOrderResponse.getOrderOptions();

    if (options != null) {
      String addressId = options.getSelectedAddressId();

      // Returns null when no address matches the stored id.
      for (Address address : getAddresses()) {
        if (address.getAddressId().equals(addressId)) {
          return address;
        }
      }
    }
    return null;
  }

  /**
   * Set selected shipper which is retrieved from
   * {@linkplain TradeInPipelineShipperSelectionView}.
   */
  public void setSelectedShipper(TradeInShipper shipper) {
    TradeInOrderOptions options = mTradeInOrderResponse.getOrderOptions();
    if (options != null) {
      // Subscribers are notified only when the shipper actually changes.
      if (options.getSelectedShipperId() == null
        || (options.getSelectedShipperId() != null && !options.getSelectedShipperId().equals(shipper.getShipperId()))) {
        options.setSelectedShipperId(shipper.getShipperId());
        notifyTradeInModelChanged();
      }
    }
  }

  /**
   * Returns the shipper that user selected through
   * {@linkplain TradeInPipelineShipperSelectionView}.
   */
  public TradeInShipper getSelectedShipper() {
    TradeInOrderOptions options = mTradeInOrderResponse.getOrderOptions();
    if (options != null) {
      String shipperId = options.getSelectedShipperId();

      // Searches only the loaded shippers, so after an address change this returns null until
      // shippers are fetched again.
      for (TradeInShipper tradeInShipper : getShippers()) {
        if (tradeInShipper.getShipperId().equals(shipperId)) {
          return tradeInShipper;
        }
      }
    }
    return null;
  }

  /**
   * Returns all the addresses to be displayed on the address selection view.
   */
  public Vector<Address> getAddresses() {
    // Never null; an empty vector is returned before the response arrives or when it has no
    // addresses.
    return (hasValidAddresses()) ? mTradeInOrderResponse.getAddresses() : new Vector<Address>();
  }

  /**
   * Returns all the shippers to be displayed on the shipper selection view.
   */
  public Vector<TradeInShipper> getShippers() {
    return (hasValidShippers()) ? mTradeInOrderResponse.getShippers() : new Vector<TradeInShipper>();
  }

  /**
   * Returns the validity of the shippers.
   * 
   * @return boolean true if there are shippers available, false otherwise.
   */
  public boolean hasValidShippers() {
    // Expects the shipper vector to be non-null once a response exists; completed() below makes
    // sure of that.
    return mTradeInOrderResponse != null && mTradeInOrderResponse.getShippers().size() > 0;
  }

  /**
   * Returns the validity of the addresses.
   * 
   * @return boolean true if there are addresses available, false otherwise.
   */
  public boolean hasValidAddresses() {
    return mTradeInOrderResponse != null && mTradeInOrderResponse.getAddresses().size() > 0;
  }

  @Override
  protected GenericSubscriber getSubscriber() {
    // BaseController gets only the most recently added subscriber.
    return mSubscribers.lastElement();
  }

  @Override
  public void error(final Exception e, final ServiceCall serviceCall) {
    
    // Refresh the trade-in list when the submit request failed
    if(mCurrentRunningService == AWTradeInPipelineModelSubmitServiceCallRunning) {
      // A failed submit may still have changed the server state, so the trade-in list is reloaded
      // anyway.
      TradeInListController.getInstance().loadTradeInList(null);
    }
    
    // Notified through invokeLater, and only if this call is still the running one, so results of
    // a superseded call are dropped.
    Platform.Factory.getInstance().invokeLater(new Runnable() {
      @Override
      public void run() {
        if (isRunningServiceCall(serviceCall)) {
          serviceCallCompleted();
          notifyError(e, serviceCall);
        }
      }
    });

  }

  @Override
  public void completed(TradeInOrderResponse value, final ServiceCall serviceCall) {
    // The initial response replaces the whole model, including any address and shipper chosen
    // before.
    mTradeInOrderResponse = value;
    mCurrentRunningService = TradeInPipelineModelNoServiceCallRunning;
    // Shippers start empty so they are always fetched after an address is chosen.
    mTradeInOrderResponse.setShippers(new Vector<TradeInShipper>());
    Platform.Factory.getInstance().invokeLater(new Runnable() {
      @Override
      public void run() {
        if (isRunningServiceCall(serviceCall)) {
          serviceCallCompleted();
          notifyTradeInModelChanged();
        }
      }
    });
  }

  @Override
  public void completed(GetTradeInShippersResponse value, final ServiceCall serviceCall) {
    // Only the valid shippers from the response are kept; an empty result leaves hasValidShippers
    // false.
    mTradeInOrderResponse.setShippers(value.getValidShippers());
    mCurrentRunningService = TradeInPipelineModelNoServiceCallRunning;
    Platform.Factory.getInstance().invokeLater(new Runnable() {
      @Override
      public void run() {
        if (isRunningServiceCall(serviceCall)) {
          serviceCallCompleted();
          notifyTradeInModelChanged();
        }
      }
    });

  }

  @Override
  public void completed(CreateTradeInResponse value, final ServiceCall serviceCall) {
    // Fields are stored before the list reload and the notification, so subscribers read the
    // submit result.
    mShipByDate = value.getShipByDate();
    mCurrentRunningService = TradeInPipelineModelNoServiceCallRunning;
    mOrderId = value.getOrderId();
    mSuccessfullySubmitted = value.getSuccess();
    TradeInListController.getInstance().loadTradeInList(null); // Refresh the list after a trade-in request
    Platform.Factory.getInstance().invokeLater(new Runnable() {
      @Override
      public void run() {
        if (isRunningServiceCall(serviceCall)) {
          serviceCallCompleted();
          notifyTradeInModelChanged();
        }
      }
    });
  }
}
