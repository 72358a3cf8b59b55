package com.amazon.rio.j2me.client.services.mShop;

import com.amazon.rio.j2me.client.rsc.ServiceCallInvoker;
import com.amazon.rio.j2me.client.services.RioEventListener;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.ServiceCallImpl;

import java.util.Vector;

/**
 * Client stub for the "mShop" service. Every operation runs the same three steps: build a
 * ServiceCallImpl around the shared event listener, pass the call name, the current application
 * ID, two flags and a request-reply object to the invoker, then link the invoker's call into the
 * wrapper. Only the constant, the flag values, the request type and the reply class differ between
 * operations.
 */
public class MShopServiceImpl implements MShopService {

	/**
	 * Every operation is sent under this one service name; only the call-name constant varies.
	 */
	private static final String SERVICE_NAME = "mShop";

	private final ServiceCallInvoker invoker;

	/**
	 * The same listener goes into every ServiceCallImpl this class creates, so it receives events
	 * from all operations, not from one.
	 */
	private final RioEventListener eventListener;

	/**
	 * This is the only mutable field. It is read at the start of each operation, so a change
	 * affects calls started later. Calls already invoked keep the string they were given.
	 */
	private String applicationID;

	/**
	 * No argument is checked here. A null invoker fails with NullPointerException only when the
	 * first operation runs. The application ID is stored through the setter before invoker and
	 * eventListener are assigned.
	 */
	public MShopServiceImpl(String applicationID, ServiceCallInvoker invoker, RioEventListener eventListener) {
		this.setApplicationID(applicationID);
		this.invoker = invoker;
		this.eventListener = eventListener;
	}

	/**
	 * Return the event listener associated with this service.
	 * 
	 * @return the event listener
	 */
	public RioEventListener getEventListener() {
		// This returns the listener shared with every call wrapper. The field is final, so it is
		// never replaced after construction.
		return eventListener;
	}

	@Override
	public String getApplicationID() {
		// This returns null if null was stored; nothing here substitutes a default.
		return applicationID;
	}

	@Override
	public void setApplicationID(String applicationId) {
		// This is not synchronized. A call started on another thread while this runs may send
		// either the old or the new ID.
		this.applicationID = applicationId;
	}

	/**
	 * This string is handed to the invoker as the call's identity. The numeric suffix is part of
	 * the string, so editing it addresses a different call name. It is public so other code can
	 * match the same name.
	 */
	public static final String SERVICE_CALL_ADD_LIST_ITEMS = "add_list_items_v19";

	/**
	 * Add items to a user's list.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall addListItems(Vector request, final AddListItemsResponseListener callback) {
		// Order matters in every operation below. The wrapper must exist first because the
		// request-reply object is built around it. The underlying call exists only once invoke
		// returns, so it is attached last.
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false here and true on calls such as addNewBillingAddress. The second
		// flag is true on every call in this class. The request reaches the invoker only inside
		// the reply object, and the raw Vector's element type is not checked here.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_ADD_LIST_ITEMS, getApplicationID(),
				false, true, new AddListItemsClientRequestReply(call, request, callback));
		// Until this line the wrapper has no underlying call. Anything that touches the wrapper
		// while invoke is still running sees it unlinked.
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_ADD_NEW_BILLING_ADDRESS = "add_new_billing_address_v17";

	/**
	 * Add a new billing address for the current user.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall addNewBillingAddress(AddAddressRequest request,
			final AddNewBillingAddressResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true, unlike addToCart. The request type is shared with
		// addNewShippingAddress, so only the constant and the reply class tell the two calls
		// apart.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_ADD_NEW_BILLING_ADDRESS,
				getApplicationID(), true, true, new AddNewBillingAddressClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_ADD_NEW_SHIPPING_ADDRESS = "add_new_shipping_address_v17";

	/**
	 * Add a new shipping address for the current user.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall addNewShippingAddress(AddAddressRequest request,
			final AddNewShippingAddressResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The flags and request type are the same as addNewBillingAddress. Swapping in that
		// method's constant or reply class would send the billing-address call instead.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_ADD_NEW_SHIPPING_ADDRESS,
				getApplicationID(), true, true, new AddNewShippingAddressClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_ADD_PAYMENT_METHOD = "add_payment_method_v17";

	/**
	 * Add a new payment method for the current user.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall addPaymentMethod(AddPaymentMethodRequest request,
			final AddPaymentMethodResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true, as in the two address-adding calls above.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_ADD_PAYMENT_METHOD, getApplicationID(),
				true, true,
				new AddPaymentMethodClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_ADD_TO_CART = "add_to_cart_v17";

	/**
	 * Add item to cart.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall addToCart(CartAdditionRequest request,
			final AddToCartResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false although the cart is changed, while the read-only
		// getOneClickConfig passes true. The flag follows each call, not whether the call writes.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_ADD_TO_CART, getApplicationID(),
				false, true, new AddToCartClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_ADD_TO_TRADE_IN_LIST = "add_to_trade_in_list_v18";

	/**
	 * Add an item to a user's trade-in list.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall addToTradeInList(TradeInListAdditionRequest request,
			final AddToTradeInListResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This passes true, while getTradeInInfo and tradeInSearch pass false. Trade-in calls do
		// not share one flag value.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_ADD_TO_TRADE_IN_LIST, getApplicationID(),
				true, true, new AddToTradeInListClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_ADV_SEARCH = "adv_search_v19";

	/**
	 * Use Advanced Search to search items and return search results.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall advSearch(AdvSearchRequest request,
			final AdvSearchResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false. The suggestions call below shares the _v19 suffix but uses its
		// own constant, request type and reply class.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_ADV_SEARCH, getApplicationID(),
				false, true, new AdvSearchClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_ADV_SEARCH_SUGGESTIONS = "adv_search_suggestions_v19";

	/**
	 * Advanced search suggestions.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall advSearchSuggestions(AdvSearchSuggestionsRequest request,
			final AdvSearchSuggestionsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false, as for advSearch.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_ADV_SEARCH_SUGGESTIONS, getApplicationID(),
				false, true, new AdvSearchSuggestionsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_APPLY_CLAIM_CODE = "apply_claim_code_v17";

	/**
	 * Apply a claim code for the current user.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall applyClaimCode(ApplyClaimCodeRequest request,
			final ApplyClaimCodeResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_APPLY_CLAIM_CODE, getApplicationID(),
				true, true, new ApplyClaimCodeClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_AVOD_INFO = "avod_info_v12";

	/**
	 * Get AVOD information.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall avodInfo(AvodInfoRequest request,
			final AvodInfoResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_AVOD_INFO, getApplicationID(),
				false, true, new AvodInfoClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_BARCODE_BAD_MATCH = "barcode_bad_match_v11";

	/**
	 * Tell the service that the barcode search failed to properly identify an
	 * item.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall barcodeBadMatch(BarcodeBadMatch request,
			final BarcodeBadMatchResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The request type lacks the Request suffix most others carry; it is still passed on
		// unchanged.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_BARCODE_BAD_MATCH, getApplicationID(),
				false, true, new BarcodeBadMatchClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_BARCODE_SEARCH = "barcode_search_v18";

	/**
	 * Search and return item information based on a barcode.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall barcodeSearch(BarcodeSearchRequest request,
			final BarcodeSearchResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false, as for the other search calls in this class.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_BARCODE_SEARCH, getApplicationID(),
				false, true, new BarcodeSearchClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_BLACK_CURTAIN = "black_curtain_v8";

	/**
	 * Invoke the black curtain call.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall blackCurtain(BlackCurtainRequest request,
			final BlackCurtainResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_BLACK_CURTAIN, getApplicationID(),
				true, true, new BlackCurtainClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_BUY_ASIN = "buy_asin_v17";

	/**
	 * Purchase the product specified by the given asin.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall buyAsin(BuyAsinRequest request,
			final BuyAsinResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true, as for confirmPurchase.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_BUY_ASIN, getApplicationID(),
				true, true, new BuyAsinClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_CANCEL_ITEMS = "cancel_items_v17";

	/**
	 * Cancel items in an order.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall cancelItems(CancelItemRequest request,
			final CancelItemsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_CANCEL_ITEMS, getApplicationID(),
				true, true, new CancelItemsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_CART = "cart_v17";

	/**
	 * Get cart for current session.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall cart(Null request,
			final CartResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This takes a Null-typed request that is passed on unchecked; the call name alone selects
		// the operation. The first flag is false, while initiatePurchaseFromCart passes true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_CART, getApplicationID(),
				false, true, new CartClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_CATEGORIZED_DEALS = "categorized_deals_v16";

	/**
	 * Get categorized deals.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall categorizedDeals(CategorizedDealsRequest request,
			final CategorizedDealsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false. deal and deals are separate calls with their own constants,
		// though all three carry _v16.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_CATEGORIZED_DEALS, getApplicationID(),
				false, true, new CategorizedDealsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_CATEGORY_GRID = "category_grid_v8";

	/**
	 * Get the category grid.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall categoryGrid(GroupRequest request,
			final CategoryGridResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This takes a GroupRequest, while itemGrid takes a CategoryRequest; the two grid calls
		// are not interchangeable.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_CATEGORY_GRID, getApplicationID(),
				false, true, new CategoryGridClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_CHANGE_STORE_RECIPIENT_NAME = "change_store_recipient_name_v17";

	/**
	 * Change the recipient name of the current store.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall changeStoreRecipientName(ChangeStoreRecipientNameRequest request,
			final ChangeStoreRecipientNameResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_CHANGE_STORE_RECIPIENT_NAME, getApplicationID(),
				true, true, new ChangeStoreRecipientNameClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_CHECK_LOGIN = "check_login_v19";

	/**
	 * Check the login state of the current user.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall checkLogin(CheckLoginRequest request,
			final CheckLoginResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true. This carries _v19 while login carries _v8, so each suffix is set
		// on its own.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_CHECK_LOGIN, getApplicationID(),
				true, true, new CheckLoginClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_CONFIGURE_PUSH_NOTIFICATIONS = "configure_push_notifications_v11";

	/**
	 * Configure push notifications.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall configurePushNotifications(ConfigurePushNotificationsRequest request,
			final ConfigurePushNotificationsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false, as for getPushNotifications.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_CONFIGURE_PUSH_NOTIFICATIONS, getApplicationID(),
				false, true, new ConfigurePushNotificationsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_CONFIRM_PURCHASE = "confirm_purchase_v17";

	/**
	 * Confirms the chosen purchase details.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall confirmPurchase(ConfirmPurchaseRequest request,
			final ConfirmPurchaseResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_CONFIRM_PURCHASE, getApplicationID(),
				true, true, new ConfirmPurchaseClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_CONNECT_USER = "connect_user_v13";

	/**
	 * Connect to the social network account.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall connectUser(SocialNetworkingRequest request,
			final ConnectUserResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The request type is shared with disconnectUser and isUserConnected. Only the constant
		// and the reply class tell the three apart.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_CONNECT_USER, getApplicationID(),
				true, true, new ConnectUserClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_CREATE_LIST = "create_list_v19";

	/**
	 * Create a list.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall createList(CreateListRequest request,
			final CreateListResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false, as for every list call in this class.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_CREATE_LIST, getApplicationID(),
				false, true, new CreateListClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_CREATE_TRADE_IN = "create_trade_in_v18";

	/**
	 * Create a trade-in.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall createTradeIn(CreateTradeInRequest request,
			final CreateTradeInResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true, as for initiateTradeInOrder.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_CREATE_TRADE_IN, getApplicationID(),
				true, true, new CreateTradeInClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_CUSTOMER_REVIEWS = "customer_reviews_v19";

	/**
	 * Get customer reviews.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall customerReviews(CustomerReviewsRequest request,
			final CustomerReviewsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_CUSTOMER_REVIEWS, getApplicationID(),
				false, true, new CustomerReviewsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_DEAL = "deal_v16";

	/**
	 * Get deal information.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall deal(DealRequest request,
			final DealResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_DEAL, getApplicationID(),
				false, true, new DealClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_DEALS = "deals_v16";

	/**
	 * Get deals.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall deals(DealsRequest request,
			final DealsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false. This takes DealsRequest, not DealRequest.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_DEALS, getApplicationID(),
				false, true, new DealsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_DECLARE_AGE = "declare_age_v12";

	/**
	 * Send the age declaration choice.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall declareAge(DeclareAgeRequest request,
			final DeclareAgeResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_DECLARE_AGE, getApplicationID(),
				true, true, new DeclareAgeClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_DELETE_LIST = "delete_list_v19";

	/**
	 * Delete a list.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall deleteList(DeleteListRequest request,
			final DeleteListResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_DELETE_LIST, getApplicationID(),
				false, true, new DeleteListClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_DELETE_REMEMBERS_ITEMS = "delete_remembers_items_v1";

	/**
	 * Delete "Remembers" items.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall deleteRemembersItems(RemembersItemDeletionRequest request,
			final DeleteRemembersItemsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false, while getRemembersNotificationSetting passes true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_DELETE_REMEMBERS_ITEMS, getApplicationID(),
				false, true, new DeleteRemembersItemsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_DISABLE_ONE_CLICK = "disable_one_click_v1";

	/**
	 * Disable one-click.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall disableOneClick(Null request,
			final DisableOneClickResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This takes a Null-typed request, while enableOneClick takes a String. The first flag is
		// true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_DISABLE_ONE_CLICK, getApplicationID(),
				true, true, new DisableOneClickClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_DISCONNECT_USER = "disconnect_user_v13";

	/**
	 * Disconnect from the social network account.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall disconnectUser(SocialNetworkingRequest request,
			final DisconnectUserResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This is the same as connectUser except for the constant and the reply class.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_DISCONNECT_USER, getApplicationID(),
				true, true, new DisconnectUserClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_ECHO = "echo_v1";

	/**
	 * Echo the given string.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall echo(String request,
			final EchoResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The String request is passed on unchecked, so null reaches the reply object as is. The
		// first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_ECHO, getApplicationID(),
				true, true, new EchoClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_ENABLE_ONE_CLICK = "enable_one_click_v1";

	/**
	 * Enable one-click.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall enableOneClick(String request,
			final EnableOneClickResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The String request is passed on unchecked. The first flag is true, as for
		// disableOneClick.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_ENABLE_ONE_CLICK, getApplicationID(),
				true, true, new EnableOneClickClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_ENABLE_REMEMBERS_NOTIFICATION = "enable_remembers_notification_v1";

	/**
	 * Enable or disable the "Remembers" notification.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall enableRemembersNotification(Boolean request,
			final EnableRemembersNotificationResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The boxed Boolean is passed on unchecked, so null reaches the reply object as is.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_ENABLE_REMEMBERS_NOTIFICATION, getApplicationID(),
				true, true, new EnableRemembersNotificationClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_ACCOUNT_ORDER_FULL_SUMMARY = "get_account_order_full_summary_v19";

	/**
	 * Get a full summary of the account's orders.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getAccountOrderFullSummary(String request,
			final GetAccountOrderFullSummaryResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This carries _v19 while getAccountOrderSummary carries _v17. Both take a String and pass
		// true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_ACCOUNT_ORDER_FULL_SUMMARY, getApplicationID(),
				true, true, new GetAccountOrderFullSummaryClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_ACCOUNT_ORDER_SUMMARY = "get_account_order_summary_v17";

	/**
	 * Get a summary of the account's orders.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getAccountOrderSummary(String request,
			final GetAccountOrderSummaryResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_ACCOUNT_ORDER_SUMMARY, getApplicationID(),
				true, true, new GetAccountOrderSummaryClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_LIST_ITEMS = "get_list_items_v19";

	/**
	 * Get items associated with a list.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getListItems(GetListItemsRequest request,
			final GetListItemsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_LIST_ITEMS, getApplicationID(),
				false, true, new GetListItemsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_LIST_LISTS = "get_list_lists_v19";

	/**
	 * Get lists for an account.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getListLists(String request,
			final GetListListsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The String request is passed on unchecked. The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_LIST_LISTS, getApplicationID(),
				false, true, new GetListListsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_MERCHANT_FEEDBACK = "get_merchant_feedback_v12";

	/**
	 * Get the merchant's feedback.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getMerchantFeedback(MerchantFeedbackRequest request,
			final GetMerchantFeedbackResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_MERCHANT_FEEDBACK, getApplicationID(),
				false, true, new GetMerchantFeedbackClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_ONE_CLICK_ADDRESSES = "get_one_click_addresses_v8";

	/**
	 * Get one click addresses.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getOneClickAddresses(Null request,
			final GetOneClickAddressesResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This takes a Null-typed request. The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_ONE_CLICK_ADDRESSES, getApplicationID(),
				true, true, new GetOneClickAddressesClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_ONE_CLICK_CONFIG = "get_one_click_config_v8";

	/**
	 * Get the current customer's one-click settings.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getOneClickConfig(Null request,
			final GetOneClickConfigResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true although the call only reads settings.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_ONE_CLICK_CONFIG, getApplicationID(),
				true, true, new GetOneClickConfigClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_POINTS_SUMMARY = "get_points_summary_v8";

	/**
	 * Get points summary for the current account.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getPointsSummary(Null request,
			final GetPointsSummaryResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This takes a Null-typed request. The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_POINTS_SUMMARY, getApplicationID(),
				true, true, new GetPointsSummaryClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_POPULAR_SEARCHES = "get_popular_searches_v8";

	/**
	 * Getting popular searches from the server
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getPopularSearches(Integer request,
			final GetPopularSearchesResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The boxed Integer is passed on unchecked, so null reaches the reply object as is. The
		// first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_POPULAR_SEARCHES, getApplicationID(),
				false, true, new GetPopularSearchesClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_PROVINCE_CITY_DISTRICT_LIST = "get_province_city_district_list_v6";

	/**
	 * Get the province-city-district list.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getProvinceCityDistrictList(GetProvinceCityDistrictListRequest request,
			final GetProvinceCityDistrictListResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_PROVINCE_CITY_DISTRICT_LIST, getApplicationID(),
				true, true,
				new GetProvinceCityDistrictListClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_PUSH_NOTIFICATIONS = "get_push_notifications_v13";

	/**
	 * Get push notifications.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getPushNotifications(Null request,
			final GetPushNotificationsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This takes a Null-typed request. The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_PUSH_NOTIFICATIONS, getApplicationID(),
				false, true, new GetPushNotificationsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_RECOMMENDED_ITEMS = "get_recommended_items_v17";

	/**
	 * Get recommended items.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getRecommendedItems(RecommendedItemsRequest request,
			final GetRecommendedItemsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_RECOMMENDED_ITEMS, getApplicationID(),
				false, true, new GetRecommendedItemsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_REMEMBERS_NOTIFICATION_SETTING = "get_remembers_notification_setting_v1";

	/**
	 * Get the "Remembers" notification setting.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getRemembersNotificationSetting(Null request,
			final GetRemembersNotificationSettingResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This takes a Null-typed request. The first flag is true, unlike the other "Remembers"
		// reads.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_REMEMBERS_NOTIFICATION_SETTING, getApplicationID(),
				true, true,
				new GetRemembersNotificationSettingClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_SIMILAR_ITEMS = "get_similar_items_v17";

	/**
	 * Get items similar to a given item.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getSimilarItems(SimilarItemsRequest request,
			final GetSimilarItemsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_SIMILAR_ITEMS, getApplicationID(),
				false, true, new GetSimilarItemsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_SUBSCRIPTION_STATUS = "get_subscription_status_v18";

	/**
	 * Get the subscription status.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getSubscriptionStatus(GetSubscriptionStatusRequest request,
			final GetSubscriptionStatusResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_SUBSCRIPTION_STATUS, getApplicationID(),
				true, true, new GetSubscriptionStatusClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_TRADE_IN_INFO = "get_trade_in_info_v18";

	/**
	 * Get trade-in information.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getTradeInInfo(GetTradeInInfoRequest request,
			final GetTradeInInfoResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false, while getTradeInList passes true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_TRADE_IN_INFO, getApplicationID(),
				false, true, new GetTradeInInfoClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_TRADE_IN_LIST = "get_trade_in_list_v18";

	/**
	 * Get a user's trade-in list.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getTradeInList(GetTradeInListRequest request,
			final GetTradeInListResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_TRADE_IN_LIST, getApplicationID(),
				true, true, new GetTradeInListClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_GET_TRADE_IN_SHIPPERS = "get_trade_in_shippers_v18";

	/**
	 * Get trade-in shippers.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall getTradeInShippers(GetTradeInShippersRequest request,
			final GetTradeInShippersResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_GET_TRADE_IN_SHIPPERS, getApplicationID(),
				true, true, new GetTradeInShippersClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_HOME = "home_v17";

	/**
	 * Get the items for the home screen.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall home(HomeRequest request,
			final HomeResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_HOME, getApplicationID(),
				false, true, new HomeClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_HOME_GRID = "home_grid_v17";

	/**
	 * Get the home grid.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall homeGrid(Null request,
			final HomeGridResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This takes a Null-typed request. The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_HOME_GRID, getApplicationID(),
				false, true, new HomeGridClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_IMAGE_SEARCH = "image_search_v17";

	/**
	 * Search for items based on an image.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall imageSearch(PhotoSearchRequest request,
			final ImageSearchResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This takes the same request type as photoSearch but uses a different constant (_v17
		// against _v8) and a different reply class.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_IMAGE_SEARCH, getApplicationID(),
				false, true, new ImageSearchClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_IMAGES = "images_v13";

	/**
	 * Get images for the given item.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall images(ImagesRequest request,
			final ImagesResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This is separate from productImages: different constant, request type and reply class.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_IMAGES, getApplicationID(),
				false, true, new ImagesClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_INITIATE_PURCHASE_FROM_CART = "initiate_purchase_from_cart_v17";

	/**
	 * Initiates a purchase of a cart.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall initiatePurchaseFromCart(Null request,
			final InitiatePurchaseFromCartResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This takes a Null-typed request, so no cart contents are passed from here. The first
		// flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_INITIATE_PURCHASE_FROM_CART, getApplicationID(),
				true, true, new InitiatePurchaseFromCartClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_INITIATE_TRADE_IN_ORDER = "initiate_trade_in_order_v18";

	/**
	 * Initiate a trade-in order.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall initiateTradeInOrder(InitiateTradeInOrderRequest request,
			final InitiateTradeInOrderResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_INITIATE_TRADE_IN_ORDER, getApplicationID(),
				true, true, new InitiateTradeInOrderClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_IS_USER_CONNECTED = "is_user_connected_v13";

	/**
	 * Check if the account is connected to a social network.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall isUserConnected(SocialNetworkingRequest request,
			final IsUserConnectedResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true, as for the other social-account calls except searchFriends.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_IS_USER_CONNECTED, getApplicationID(),
				true, true, new IsUserConnectedClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_ITEM_GRID = "item_grid_v17";

	/**
	 * Get the item grid for a category.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall itemGrid(CategoryRequest request,
			final ItemGridResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_ITEM_GRID, getApplicationID(),
				false, true, new ItemGridClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_LOGIN = "login_v8";

	/**
	 * Log in with an existing user account.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall login(LoginRequest request,
			final LoginResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_LOGIN, getApplicationID(),
				true, true, new LoginClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_LOGOUT = "logout_v1";

	/**
	 * Log out from the customer account.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall logout(Null request,
			final LogoutResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This takes a Null-typed request. The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_LOGOUT, getApplicationID(),
				true, true, new LogoutClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_MODIFY_CART = "modify_cart_v17";

	/**
	 * Modify the cart.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall modifyCart(CartModificationRequest request,
			final ModifyCartResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false, as for addToCart.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_MODIFY_CART, getApplicationID(),
				false, true, new ModifyCartClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_MODIFY_TRADE_IN_LIST = "modify_trade_in_list_v18";

	/**
	 * Modify a user's trade-in list.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall modifyTradeInList(TradeInListModifyRequest request,
			final ModifyTradeInListResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true, as for addToTradeInList.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_MODIFY_TRADE_IN_LIST, getApplicationID(),
				true, true, new ModifyTradeInListClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_MOVE_LIST_ITEMS = "move_list_items_v19";

	/**
	 * Move items from one list to another.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall moveListItems(MoveListItemsRequest request,
			final MoveListItemsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_MOVE_LIST_ITEMS, getApplicationID(),
				false, true, new MoveListItemsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_NEW_ACCOUNT = "new_account_v8";

	/**
	 * Create a new account.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall newAccount(NewAccountRequest request,
			final NewAccountResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_NEW_ACCOUNT, getApplicationID(),
				true, true, new NewAccountClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_OFFER_LISTINGS = "offer_listings_v14";

	/**
	 * Get offer listings.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall offerListings(OfferListingsRequest request,
			final OfferListingsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_OFFER_LISTINGS, getApplicationID(),
				false, true, new OfferListingsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_PHOTO_SEARCH = "photo_search_v8";

	/**
	 * Search for items based on a photo.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall photoSearch(PhotoSearchRequest request,
			final PhotoSearchResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This shares its request type with imageSearch; the constant and the reply class select
		// the call.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_PHOTO_SEARCH, getApplicationID(),
				false, true, new PhotoSearchClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_POST_METRICS = "post_metrics_v14";

	/**
	 * Post client metrics to the server.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall postMetrics(ClientMetrics request,
			final PostMetricsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_POST_METRICS, getApplicationID(),
				false, true, new PostMetricsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_PRODUCT = "product_v19";

	/**
	 * Get product information.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall product(ProductRequest request,
			final ProductResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This carries _v19 while productImages carries _v1.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_PRODUCT, getApplicationID(),
				false, true, new ProductClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_PRODUCT_IMAGES = "product_images_v1";

	/**
	 * Get product images.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall productImages(ProductImagesRequest request,
			final ProductImagesResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_PRODUCT_IMAGES, getApplicationID(),
				false, true, new ProductImagesClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_QUERY = "query_v17";

	/**
	 * Search and return item information based on the search query.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall query(SearchRequest request,
			final QueryResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This takes the same SearchRequest as search and tradeInSearch. Only the constant and the
		// reply class tell them apart.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_QUERY, getApplicationID(),
				false, true, new QueryClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_QUICKVIEW = "quickview_v17";

	/**
	 * Get quickview entries for the given items
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall quickview(Vector request,
			final QuickviewResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The raw Vector's element type is not checked here.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_QUICKVIEW, getApplicationID(),
				false, true, new QuickviewClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_RATE_RECS = "rate_recs_v17";

	/**
	 * Rate recommendations.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall rateRecs(RateRecsRequest request,
			final RateRecsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_RATE_RECS, getApplicationID(),
				false, true, new RateRecsClientRequestReply(call, request, callback));
		// The first flag is false.
		call.setUnderlyingCall( sc);
		return call;
	}

	public static final String SERVICE_CALL_REDEEM_DEAL = "redeem_deal_v16";

	/**
	 * Redeem a deal.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall redeemDeal(RedeemDealRequest request,
			final RedeemDealResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true, while deal and deals pass false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_REDEEM_DEAL, getApplicationID(),
				true, true, new RedeemDealClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_REMEMBERS_BAD_MATCH = "remembers_bad_match_v4";

	/**
	 * Report a bad "Remembers" match.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall remembersBadMatch(String request,
			final RemembersBadMatchResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The String request is passed on unchecked. The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_REMEMBERS_BAD_MATCH, getApplicationID(),
				false, true, new RemembersBadMatchClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_REMEMBERS_COMPLETED_ITEM_IDS = "remembers_completed_item_ids_v4";

	/**
	 * Get the IDs of completed "Remembers" items.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall remembersCompletedItemIds(Integer request,
			final RemembersCompletedItemIdsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The boxed Integer is passed on unchecked. The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_REMEMBERS_COMPLETED_ITEM_IDS, getApplicationID(),
				false, true,
				new RemembersCompletedItemIdsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_REMEMBERS_ITEM_LIST = "remembers_item_list_v8";

	/**
	 * Get the "Remembers" item list.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall remembersItemList(RemembersItemListRequest request,
			final RemembersItemListResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_REMEMBERS_ITEM_LIST, getApplicationID(),
				false, true, new RemembersItemListClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_REMOVE_LIST_ITEMS = "remove_list_items_v1";

	/**
	 * Remove items from a list.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall removeListItems(Vector request,
			final RemoveListItemsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This carries _v1 while addListItems carries _v19. The raw Vector's element type is not
		// checked here.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_REMOVE_LIST_ITEMS, getApplicationID(),
				false, true, new RemoveListItemsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_SEARCH = "search_v17";

	/**
	 * Search and return item information based on the search query.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall search(SearchRequest request,
			final SearchResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This is the same as query apart from the constant and the reply class.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_SEARCH, getApplicationID(),
				false, true, new SearchClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_SEARCH_DELIVERY_LOCATIONS = "search_delivery_locations_v8";

	/**
	 * Search delivery locations.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall searchDeliveryLocations(DeliveryLocationsSearchRequest request,
			final SearchDeliveryLocationsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_SEARCH_DELIVERY_LOCATIONS, getApplicationID(),
				false, true, new SearchDeliveryLocationsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_SEARCH_FRIENDS = "search_friends_v19";

	/**
	 * Search for friends in a social network account.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall searchFriends(SocialNetworkingFriendsRequest request,
			final SearchFriendsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false, while connectUser and isUserConnected pass true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_SEARCH_FRIENDS, getApplicationID(),
				false, true, new SearchFriendsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_SEARCH_REGISTRIES = "search_registries_v19";

	/**
	 * Search for registries using the given search parameters.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall searchRegistries(SearchRegistriesRequest request,
			final SearchRegistriesResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_SEARCH_REGISTRIES, getApplicationID(),
				false, true, new SearchRegistriesClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_SEARCH_SUGGESTIONS = "search_suggestions_v6";

	/**
	 * Get search suggestions.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall searchSuggestions(SearchSuggestionsRequest request,
			final SearchSuggestionsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This carries _v6 while advSearchSuggestions carries _v19.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_SEARCH_SUGGESTIONS, getApplicationID(),
				false, true, new SearchSuggestionsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_SET_DEFAULT_LIST = "set_default_list_v18";

	/**
	 * Set the default list of a user
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall setDefaultList(SetDefaultListRequest request,
			final SetDefaultListResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_SET_DEFAULT_LIST, getApplicationID(),
				false, true, new SetDefaultListClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_SET_GIFT_OPTIONS = "set_gift_options_v17";

	/**
	 * Set gift options.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall setGiftOptions(SetGiftOptionsRequest request,
			final SetGiftOptionsResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_SET_GIFT_OPTIONS, getApplicationID(),
				true, true, new SetGiftOptionsClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_SET_ONE_CLICK_CONFIG = "set_one_click_config_v8";

	/**
	 * Set the one-click configuration.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall setOneClickConfig(SetOneClickConfigRequest request,
			final SetOneClickConfigResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true, as for getOneClickConfig.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_SET_ONE_CLICK_CONFIG, getApplicationID(),
				true, true, new SetOneClickConfigClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_SET_ORDER_SHIPPING_SPEED = "set_order_shipping_speed_v17";

	/**
	 * Set the shipping speed of an order.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall setOrderShippingSpeed(OrderShippingSpeedRequest request,
			final SetOrderShippingSpeedResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This is a separate call from setShippingSpeed, with its own request type and reply
		// class.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_SET_ORDER_SHIPPING_SPEED, getApplicationID(),
				true, true, new SetOrderShippingSpeedClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_SET_PURCHASE_BILLING_ADDRESS = "set_purchase_billing_address_v17";

	/**
	 * Set the purchase billing address.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall setPurchaseBillingAddress(SetAddressRequest request,
			final SetPurchaseBillingAddressResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The request type is shared with setPurchaseShippingAddress; only the constant and the
		// reply class differ.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_SET_PURCHASE_BILLING_ADDRESS,
				getApplicationID(), true, true,
				new SetPurchaseBillingAddressClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_SET_PURCHASE_PAYMENT_METHOD = "set_purchase_payment_method_v17";

	/**
	 * Set the purchase payment method.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall setPurchasePaymentMethod(SetPaymentRequest request,
			final SetPurchasePaymentMethodResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_SET_PURCHASE_PAYMENT_METHOD, getApplicationID(),
				true, true, new SetPurchasePaymentMethodClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_SET_PURCHASE_SHIPPING_ADDRESS = "set_purchase_shipping_address_v17";

	/**
	 * Set the purchase shipping address.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall setPurchaseShippingAddress(SetAddressRequest request,
			final SetPurchaseShippingAddressResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This is the same as setPurchaseBillingAddress apart from the constant and the reply
		// class.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_SET_PURCHASE_SHIPPING_ADDRESS,
				getApplicationID(), true, true,
				new SetPurchaseShippingAddressClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_SET_REMEMBERS_NOTIFICATION_URI = "set_remembers_notification_uri_v1";

	/**
	 * Set the URI for the "Remembers" notification.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall setRemembersNotificationUri(String request,
			final SetRemembersNotificationUriResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The String request is passed on unchecked. The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_SET_REMEMBERS_NOTIFICATION_URI, getApplicationID(),
				true, true,
				new SetRemembersNotificationUriClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_SET_SHIPPING_SPEED = "set_shipping_speed_v17";

	/**
	 * Set the shipping speed.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall setShippingSpeed(SetShippingSpeedRequest request,
			final SetShippingSpeedResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_SET_SHIPPING_SPEED, getApplicationID(),
				true, true, new SetShippingSpeedClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_TRACK_PACKAGE = "track_package_v1";

	/**
	 * Track a package.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall trackPackage(TrackPackageRequest request,
			final TrackPackageResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_TRACK_PACKAGE, getApplicationID(),
				true, true, new TrackPackageClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_TRADE_IN_SEARCH = "trade_in_search_v18";

	/**
	 * Search items which are available for trade-in
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall tradeInSearch(SearchRequest request,
			final TradeInSearchResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// This takes the same SearchRequest as query and search. The first flag is false.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_TRADE_IN_SEARCH, getApplicationID(),
				false, true, new TradeInSearchClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

	public static final String SERVICE_CALL_VIEW_ACCOUNT_ORDER = "view_account_order_v17";

	/**
	 * View an account order.
	 * 
	 * @param request
        the request message
	 * @param callback
        a callback to receive the service response
   * @return the service call instance
	 */
	@Override
	public ServiceCall viewAccountOrder(String request,
			final ViewAccountOrderResponseListener callback) {
		ServiceCallImpl call = new ServiceCallImpl(eventListener);
		// The String request is passed on unchecked. The first flag is true.
		com.amazon.rio.j2me.client.rsc.ServiceCall sc = invoker.invoke(SERVICE_NAME, SERVICE_CALL_VIEW_ACCOUNT_ORDER, getApplicationID(),
				true, true, new ViewAccountOrderClientRequestReply(call, request, callback));
		call.setUnderlyingCall(sc);
		return call;
	}

}
