/*
 * Runs one checkout session against the remote shopping service. It starts a purchase for a single
 * item or for the cart. Each user choice (address, payment, shipping speed, gift options, claim
 * code, recipient name, delivery preference) goes out as an asynchronous service call, and this
 * object is the listener for every response. Responses are re-posted through the platform's
 * invokeLater, dropped unless they belong to the call still running, and then passed to
 * internalCompleted. That method swaps in the new purchase response, rebuilds the per-order
 * selection state, turns server status codes into cleared selections and local error text, and
 * notifies the subscriber. UI code reads status, edit statuses and getNextOPLStep to choose the
 * next checkout screen.
 */
package com.amazon.mShop.control.opl;

import com.amazon.mShop.control.BaseController;
import com.amazon.mShop.control.GenericSubscriber;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.control.TaskCallback;
import com.amazon.mShop.control.account.OneClickController;
import com.amazon.mShop.control.cart.CartController;
import com.amazon.mShop.platform.Platform;
import com.amazon.mShop.platform.Resources;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.AddAddressRequest;
import com.amazon.rio.j2me.client.services.mShop.AddNewBillingAddressResponseListener;
import com.amazon.rio.j2me.client.services.mShop.AddNewShippingAddressResponseListener;
import com.amazon.rio.j2me.client.services.mShop.AddPaymentMethodRequest;
import com.amazon.rio.j2me.client.services.mShop.AddPaymentMethodResponseListener;
import com.amazon.rio.j2me.client.services.mShop.Address;
import com.amazon.rio.j2me.client.services.mShop.ApplyClaimCodeRequest;
import com.amazon.rio.j2me.client.services.mShop.ApplyClaimCodeResponseListener;
import com.amazon.rio.j2me.client.services.mShop.BuyAsinRequest;
import com.amazon.rio.j2me.client.services.mShop.BuyAsinResponseListener;
import com.amazon.rio.j2me.client.services.mShop.ChangeStoreRecipientNameRequest;
import com.amazon.rio.j2me.client.services.mShop.ChangeStoreRecipientNameResponseListener;
import com.amazon.rio.j2me.client.services.mShop.ConfirmPurchaseRequest;
import com.amazon.rio.j2me.client.services.mShop.ConfirmPurchaseResponse;
import com.amazon.rio.j2me.client.services.mShop.ConfirmPurchaseResponseListener;
import com.amazon.rio.j2me.client.services.mShop.GetProvinceCityDistrictListRequest;
import com.amazon.rio.j2me.client.services.mShop.GetProvinceCityDistrictListResponseListener;
import com.amazon.rio.j2me.client.services.mShop.GiftOptionSummary;
import com.amazon.rio.j2me.client.services.mShop.InitiatePurchaseFromCartResponseListener;
import com.amazon.rio.j2me.client.services.mShop.InvoiceCategory;
import com.amazon.rio.j2me.client.services.mShop.InvoiceInfoRequest;
import com.amazon.rio.j2me.client.services.mShop.Item;
import com.amazon.rio.j2me.client.services.mShop.KeyValuePair;
import com.amazon.rio.j2me.client.services.mShop.Notification;
import com.amazon.rio.j2me.client.services.mShop.Null;
import com.amazon.rio.j2me.client.services.mShop.Order;
import com.amazon.rio.j2me.client.services.mShop.OrderDeliveryOptionsRequest;
import com.amazon.rio.j2me.client.services.mShop.OrderShippingSpeedRequest;
import com.amazon.rio.j2me.client.services.mShop.OrderSummary;
import com.amazon.rio.j2me.client.services.mShop.PaymentMethod;
import com.amazon.rio.j2me.client.services.mShop.PaymentPlan;
import com.amazon.rio.j2me.client.services.mShop.PurchaseOrderResponse;
import com.amazon.rio.j2me.client.services.mShop.PurchaseStatus;
import com.amazon.rio.j2me.client.services.mShop.SetAddressRequest;
import com.amazon.rio.j2me.client.services.mShop.SetGiftOptionsRequest;
import com.amazon.rio.j2me.client.services.mShop.SetGiftOptionsResponseListener;
import com.amazon.rio.j2me.client.services.mShop.SetOrderShippingSpeedResponseListener;
import com.amazon.rio.j2me.client.services.mShop.SetPaymentRequest;
import com.amazon.rio.j2me.client.services.mShop.SetPurchaseBillingAddressResponseListener;
import com.amazon.rio.j2me.client.services.mShop.SetPurchasePaymentMethodResponseListener;
import com.amazon.rio.j2me.client.services.mShop.SetPurchaseShippingAddressResponseListener;
import com.amazon.rio.j2me.client.services.mShop.ShippingOption;
import com.amazon.rio.j2me.client.services.mShop.ShippingSpeed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Controller for the checkout flow. It implements one response-listener interface per service call
 * it issues, so `this` is passed as the listener to every request. Most calls return a
 * PurchaseOrderResponse and share one completed overload, which means any of them can rewrite the
 * whole cached checkout state. BaseController supplies the running-call tracking that
 * serviceCallStarted, isRunningServiceCall and serviceCallCompleted rely on.
 */
public class PurchaseController extends BaseController implements AddNewBillingAddressResponseListener, AddNewShippingAddressResponseListener,
                                                                 AddPaymentMethodResponseListener, BuyAsinResponseListener,
                                                                 InitiatePurchaseFromCartResponseListener,
                                                                 SetPurchasePaymentMethodResponseListener, SetPurchaseBillingAddressResponseListener,
                                                                 SetPurchaseShippingAddressResponseListener, SetGiftOptionsResponseListener,
                                                                 SetOrderShippingSpeedResponseListener, ConfirmPurchaseResponseListener,
                                                                 ApplyClaimCodeResponseListener, ChangeStoreRecipientNameResponseListener,
                                                                 GetProvinceCityDistrictListResponseListener {

    // Possible values for PurchaseController.AddressType:
    public static class AddressType {
        /**
         * The AddressType and EditStatus values are compared by reference (==) throughout, so each
         * constant is a singleton marker with no state.
         */
        public static final AddressType SHIPPING = new AddressType();

        public static final AddressType BILLING = new AddressType();

        /**
         * The private constructor keeps the two constants the only instances, which reference
         * comparison depends on.
         */
        private AddressType() {
        }
    }

    // Possible values for PurchaseController.EditStatus:
    public static class EditStatus {
        public static final EditStatus HIDDEN = new EditStatus();

        public static final EditStatus READ_ONLY = new EditStatus();

        public static final EditStatus EDITABLE = new EditStatus();

        /**
         * The private constructor limits EditStatus to these three instances, so == comparisons
         * against them are exhaustive.
         */
        private EditStatus() {
        }
    }

    /**
     * Sent as the type key of an AddPaymentMethodRequest by addNewCreditCard. The direct-debit
     * path takes its type key from its caller instead.
     */
    public static final String PAYMENT_METHOD_CREDIT_CARD = "creditCard";
    public static final String PAYMENT_METHOD_DIRECT_DEBIT = "debitCard";

    public static final String PAYMENT_TYPE_CREDIT_CARD = "creditCard";
    public static final String PAYMENT_TYPE_DIRECT_DEBIT_DE = "directDebitDE";
    public static final String PAYMENT_TYPE_DIRECT_DEBIT_AT = "directDebitAT";

    public static final String CVSD_SHIPPING_ADDRESS = "store";

    /**
     * Stored status values. STATUS_NEED_ACKNOWLEDGEMENT is never written to the status field;
     * getStatus derives it on the fly from an OK status.
     */
    public static final int STATUS_NO_PURCHASE = 0;
    public static final int STATUS_OK = 1;
    public static final int STATUS_NEED_ACKNOWLEDGEMENT = 2;
    public static final int STATUS_BAD = 3;
    public static final int STATUS_UNRESOLVABLE = 4;

    /**
     * The numeric order of these steps matters: getNextOPLStep compares the last finished step
     * with "<" to decide which later data is still missing. Renumbering them changes the checkout
     * sequence.
     */
    public static final int OPL_STEP_START = 0;
    public static final int OPL_STEP_SHIPPING_ADDRESS_SELECTION = 1;
    public static final int OPL_STEP_NEW_SHIPPING_ADDRESS = 2;
    public static final int OPL_STEP_WHY_REENTER_PAYMENT = 3;
    public static final int OPL_STEP_PAYMENT_METHOD_SELECTION = 4;
    public static final int OPL_STEP_NEW_PAYMENT_METHOD = 5;
    public static final int OPL_STEP_BILLING_ADDRESS_SELECTION = 6;
    public static final int OPL_STEP_NEW_BILLING_ADDRESS = 7;
    public static final int OPL_STEP_SHIPPING_SPEED_SELECTION = 8;
    public static final int OPL_STEP_REVIEW_ORDER = 9;

    /**
     * Keys of the key/value pairs that make up a new credit card payment method in the
     * AddPaymentMethodRequest.
     */
    private static final String CREDIT_CARD_NAME_KEY = "full_name";
    private static final String CREDIT_CARD_NUMBER_KEY = "newCreditCardNumber";
    private static final String CREDIT_CARD_TYPE_KEY = "key_type";
    private static final String CREDIT_CARD_MONTH_KEY = "expiration_month";
    private static final String CREDIT_CARD_YEAR_KEY = "expiration_year";

    /**
     * Keys of the key/value pairs that describe a new direct debit account.
     */
    private static final String DIRECT_DEBIT_BANK_CODE_KEY = "bank_code";
    private static final String DIRECT_DEBIT_ACCOUNT_NUMBER_KEY = "account_number";
    private static final String DIRECT_DEBIT_ACCOUNT_NAME_KEY = "account_name";

    /**
     * Receives onPurchaseUpdated after ordinary responses and onPurchaseConfirmed after a
     * successful confirmation call. getSubscriber also hands it to the base class.
     */
    private final PurchaseSubscriber subscriber;

    private int status = STATUS_NO_PURCHASE;
    /**
     * Null until a response carries a buy-now session id, which is then adopted once and echoed in
     * later requests. confirmPurchase sends "" while it is still null.
     */
    private String cartId;

    /**
     * Latest response from the service. It is null before the first response arrives, so every
     * getter that dereferences it needs a completed buy or initiate call first.
     */
    private PurchaseOrderResponse purchase;

    /**
     * Saved payment methods from the latest response, keeping only those with a non-null issuer.
     * The same Vector object is cleared and refilled on each response, so callers of
     * getPaymentMethods see its contents change in place.
     */
    private final Vector paymentMethods = new Vector();

    /**
     * Starts each response as the server's shipping address. Status codes may set it to null, and
     * it is finally replaced by the same-id entry from the address list.
     */
    private Address shippingAddress;
    /**
     * Set only by addNewAddress and reset to null at the end of every internalCompleted. Server
     * errors in the next response are therefore treated as errors of that new address only.
     */
    private AddressType lastSubmittedAddressType;
    private PaymentPlan paymentPlan;
    private Address billingAddress;
    /**
     * True when the response carried a billing address or reported "billingAddress::0". It gates
     * whether the billing address is editable.
     */
    private boolean needBillingAddress;
    /**
     * Replaced only when a response carries a non-empty list, so an empty or missing list keeps
     * the previous categories.
     */
    Vector invoiceCategories;

    // Locally derived error text, shown in addition to the server's errors; may be null
    private String derivedErrorString;

    /**
     * Per-order selections keyed by order id. Each response builds a new table; the previous one
     * is kept only long enough to carry delivery time and instruction choices across.
     */
    private Hashtable orderStatuses = new Hashtable();

    /**
     * Gift settings keyed by order id, cleared and refilled from the gift option summaries of each
     * response.
     */
    private final Hashtable giftOptionSettings = new Hashtable();

    /**
     * Chooses between onPurchaseConfirmed and onPurchaseUpdated when the response arrives. It is
     * true after confirmPurchase and after buyAsin with a one-click shipping speed, and false
     * after every other call.
     */
    private boolean purchaseConfirmationServiceCall;
    /**
     * Read after a confirmed purchase to decide whether the cart controller must be told the cart
     * was bought.
     */
    private boolean isCartPurchase;

    /**
     * The user's acknowledgement choice. Responses never reset it, so once set true it stays true
     * for later responses of the same controller.
     */
    private boolean acknowledgementCheckStatus = false; // by default set false
    private boolean isInvoiceNeeded = false;
    private String invoiceTitle;
    private InvoiceCategory invoiceCategory;

    public void setAcknowledgementCheckStatus(boolean newAcknowledgementCheckStatus) {
        acknowledgementCheckStatus = newAcknowledgementCheckStatus;
    }

    public boolean getAcknowledgementCheckStatus() {
        return acknowledgementCheckStatus;
    }

    /**
     * Reads the acknowledgement text from the latest response, so it needs a response to have
     * arrived.
     */
    public String getAcknowledgement() {
        return purchase.getAcknowledgement();
    }

    public void setIsInvoiceNeeded(boolean isInvoiceNeeded) {
        this.isInvoiceNeeded = isInvoiceNeeded;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public InvoiceCategory getInvoiceCategory() {
        return invoiceCategory;
    }

    public void setInvoiceCategory(InvoiceCategory category) {
        this.invoiceCategory = category;
    }

    public Vector getInvoiceCategories() {
        return invoiceCategories;
    }

    public PurchaseController(PurchaseSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * An OK status is downgraded to NEED_ACKNOWLEDGEMENT while the response has acknowledgement
     * text the user has not checked. For example, status OK, text present and checkbox false
     * returns 2; after setAcknowledgementCheckStatus(true) it returns 1.
     */
    public int getStatus() {
        if (STATUS_OK == status && Util.isEmpty(purchase.getAcknowledgement()) == false && acknowledgementCheckStatus == false) {
            return STATUS_NEED_ACKNOWLEDGEMENT;
        } else {
            return status;
        }
    }

    /**
     * After a BAD status the summary is hidden and null is returned. Other statuses read it from
     * the response, including UNRESOLVABLE and NO_PURCHASE.
     */
    public OrderSummary getOrderSummary() {
        return STATUS_BAD == status ? null : purchase.getOrderSummary();
    }

    /**
     * Returns null for any address type other than the two constants.
     */
    public Address getAddress(AddressType addressType) {
        return AddressType.SHIPPING == addressType ? shippingAddress : AddressType.BILLING == addressType ? billingAddress : null;
    }

    public String getRecipientName() {
        return purchase.getRecipientName();
    }

    /**
     * Shipping is always editable. Billing becomes editable only after a shipping address and a
     * payment plan are both chosen and a billing address is needed; otherwise it is hidden.
     */
    public EditStatus getAddressEditStatus(AddressType addressType) {
        return AddressType.SHIPPING == addressType ? EditStatus.EDITABLE
                                                  : AddressType.BILLING == addressType
                                                    ? shippingAddress != null && paymentPlan != null && needBillingAddress
                                                      ? EditStatus.EDITABLE : EditStatus.HIDDEN
                                                    : EditStatus.HIDDEN;
    }

    public PaymentPlan getPaymentPlan() {
        return paymentPlan;
    }

    /**
     * Looks up the plan's card id among the filtered saved methods and returns the first match. It
     * returns null when there is no plan, or when the plan points to a method left out because its
     * issuer was null.
     */
    public PaymentMethod getPaymentMethod() {
        PaymentMethod result;
        if (paymentPlan != null) {
            result = null;
            for (int i = 0; i < paymentMethods.size(); i++) {
                PaymentMethod paymentMethod = (PaymentMethod)paymentMethods.elementAt(i);
                if (paymentMethod.getCardId().equals(paymentPlan.getCreditCardId())) {
                    result = paymentMethod;
                    break;
                }
            }
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Payment entry is shown only after a shipping address is chosen. It is never read-only.
     */
    public EditStatus getPaymentEditStatus() {
        return shippingAddress != null ? EditStatus.EDITABLE : EditStatus.HIDDEN;
    }

    /**
     * Editable only when the response names a store recipient and a shipping address is chosen.
     */
    public EditStatus getRecipientNameEditStatus() {
        return Util.isEmpty(purchase.getRecipientName()) == false && shippingAddress != null ? EditStatus.EDITABLE : EditStatus.HIDDEN;
    }
    
    /**
     * Claim code entry follows the same rule as payment: it is shown once a shipping address
     * exists.
     */
    public EditStatus getGiftCardPromoCodeEditStatus() {
        return getPaymentEditStatus();
    }

    /**
     * These pass-through getters return the response's own vectors, so they need a response and
     * reflect only the latest one.
     */
    public Vector getOrders() {
        return purchase.getOrder();
    }

    public Vector getInformationMessages() {
        return purchase.getInfo();
    }

    public Vector getAddresses() {
        return purchase.getAddress();
    }

    public Vector getPaymentMethods() {
        return paymentMethods;
    }

    public Vector getPaymentTypes() {
        return purchase.getPaymentType();
    }

    public Vector getCreditCardTypes() {
        return purchase.getCreditCardType();
    }

    public Vector getPaymentMethodInfos() {
        return purchase.getPaymentMethodInfo();
    }

    /**
     * Removes the server errors and notifies the subscriber. The status is raised to OK only when
     * the server's next step is "OrderConfirmation" and no locally derived error remains. A BAD
     * status with only a server error therefore becomes OK, while one with a derived delivery-time
     * error stays BAD.
     */
    public void clearErrorMessages() {
        purchase.setError(null);
        PurchaseStatus purchaseStatus = purchase.getPurchaseStatus();
        String nextStep = purchaseStatus != null ? purchaseStatus.getNextStep() : "";
        final boolean confirmationState = "OrderConfirmation".equals(nextStep);
        if (confirmationState && Util.isEmpty(derivedErrorString)) {
            status = STATUS_OK;
        }
        subscriber.onPurchaseUpdated();
    }

    /**
     * Returns null when there is neither a derived error nor a server error. Otherwise it joins
     * the server errors in order, then the derived error, with newlines. For example, errors
     * ["A","B"] plus derived "C" give "A\nB\nC".
     */
    public String getErrorMessage() {
        String result;
        if (null == derivedErrorString && (null == purchase.getError() || 0 == purchase.getError().size())) {
            result = null;
        } else {
            final StringBuffer buff = new StringBuffer();
            if (null != purchase.getError()) {
                for (int i = 0; i < purchase.getError().size(); i++) {
                    if (0 < buff.length()) {
                        buff.append('\n');
                    }
                    buff.append(purchase.getError().elementAt(i));
                }
            }
            if (null != derivedErrorString) {
                if (0 < buff.length()) {
                    buff.append('\n');
                }
                buff.append(derivedErrorString);
            }
            result = buff.toString();
        }
        return result;
    }

    /**
     * The selections for one order: the selected speed and option come from the response, and the
     * delivery time and instruction are kept on the client.
     */
    private final class OrderStatus {
        public ShippingSpeed shippingSpeed;
        public ShippingOption shippingOption;
        public KeyValuePair deliveryTime;
        public String deliveryInstruction;
    }

    /**
     * Expects an order from the current response, since orderStatuses holds entries only for those
     * order ids.
     */
    public ShippingSpeed getOrderShippingSpeed(Order order) {
        final OrderStatus os = (OrderStatus)orderStatuses.get(order.getOrderId());
        return os.shippingSpeed;
    }

    /**
     * Hidden without a shipping address or with no speeds. With exactly one speed it is read-only
     * when that speed is already selected and editable when it is not. Two or more speeds are
     * always editable.
     */
    public EditStatus getOrderShippingSpeedEditStatus(Order order) {
        EditStatus result;
        if (null == shippingAddress) {
            result = EditStatus.HIDDEN;
        } else {
            final int size = order.getShippingSpeed().size();
            if (0 == size) {
                result = EditStatus.HIDDEN;
            } else {
                final OrderStatus os = (OrderStatus)orderStatuses.get(order.getOrderId());
                result = 1 >= size && (1 != size || null != os.shippingSpeed) ? EditStatus.READ_ONLY : EditStatus.EDITABLE;
            }
        }
        return result;
    }

    /**
     * The chosen delivery time is one of the selected speed's preference pairs; it is null until
     * chosen.
     */
    public KeyValuePair getOrderDeliveryTime(Order order) {
        final OrderStatus os = (OrderStatus)orderStatuses.get(order.getOrderId());
        return os.deliveryTime;
    }

    /**
     * After storing the choice it replays internalCompleted on the current response with no
     * notification. Status, the delivery-time error check and the subscriber update are
     * recomputed, and the choice survives the rebuild through recoverOrderDeliveryPreference.
     */
    public void setOrderDeliveryTime(Order order, KeyValuePair orderDeliveryTime) {
        final OrderStatus os = (OrderStatus)orderStatuses.get(order.getOrderId());
        os.deliveryTime = orderDeliveryTime;
        internalCompleted(purchase, null);
    }

    /**
     * Follows the same one-or-many rule as shipping speed, applied to the selected speed's
     * delivery time preferences. It is hidden when no address, no selected speed or no preferences
     * exist.
     */
    public EditStatus getOrderDeliveryTimeEditStatus(Order order) {
        EditStatus result;
        if (null == shippingAddress) {
            result = EditStatus.HIDDEN;
        } else {
            final ShippingSpeed shippingSpeed = getOrderShippingSpeed(order);
            if (null == shippingSpeed) {
                result = EditStatus.HIDDEN;
            } else {
                final Vector deliveryTimePreference = shippingSpeed.getDeliveryTimePreference();
                if (null == deliveryTimePreference) {
                    result = EditStatus.HIDDEN;
                } else if (0 == deliveryTimePreference.size()) {
                    result = EditStatus.HIDDEN;
                } else {
                    final OrderStatus os = (OrderStatus)orderStatuses.get(order.getOrderId());
                    result = 1 >= deliveryTimePreference.size() && (1 != deliveryTimePreference.size() || null != os.deliveryTime)
                             ? EditStatus.READ_ONLY : EditStatus.EDITABLE;
                }
            }
        }
        return result;
    }

    public String getOrderDeliveryInstruction(Order order) {
        final OrderStatus os = (OrderStatus)orderStatuses.get(order.getOrderId());
        return os.deliveryInstruction;
    }

    /**
     * Unlike setOrderDeliveryTime it does not recompute state or notify the subscriber. The text
     * is sent later by confirmPurchase.
     */
    public void setOrderDeliveryInstruction(Order order, String orderDeliveryInstruction) {
        final OrderStatus os = (OrderStatus)orderStatuses.get(order.getOrderId());
        os.deliveryInstruction = orderDeliveryInstruction;
    }

    /**
     * Editable only when the selected speed reports remark support as TRUE; a missing flag counts
     * as unsupported. This field is never read-only.
     */
    public EditStatus getOrderDeliveryInstructionEditStatus(Order order) {
        EditStatus result;
        if (null == shippingAddress) {
            result = EditStatus.HIDDEN;
        } else {
            final ShippingSpeed shippingSpeed = getOrderShippingSpeed(order);
            if (null == shippingSpeed) {
                result = EditStatus.HIDDEN;
            } else {
                final Boolean supported = shippingSpeed.getDeliveryInstructionRemarkSupported();
                result = null == supported
                         ? EditStatus.HIDDEN
                         : true != supported.booleanValue()
                           ? EditStatus.HIDDEN : EditStatus.EDITABLE;
            }
        }
        return result;
    }

    public ShippingOption getOrderShippingOption(Order order) {
        final OrderStatus os = (OrderStatus)orderStatuses.get(order.getOrderId());
        return os.shippingOption;
    }

    /**
     * Hidden without an address or options. Otherwise, once an option is selected it stays hidden
     * unless the order has more than one option and more than one item. With no option selected it
     * is editable.
     */
    public EditStatus getOrderShippingOptionEditStatus(Order order) {
        EditStatus result;
        if (null == shippingAddress) {
            result = EditStatus.HIDDEN;
        } else {
            final int size = order.getShippingOption().size();
            if (0 == size) {
                result = EditStatus.HIDDEN;
            } else {
                final OrderStatus os = (OrderStatus)orderStatuses.get(order.getOrderId());
                result = null == os.shippingOption || (1 < size && 1 < order.getItem().size())
                         ? 1 >= size && (1 != size || null != os.shippingOption) ? EditStatus.READ_ONLY : EditStatus.EDITABLE
                         : EditStatus.HIDDEN;
            }
        }
        return result;
    }

    /**
     * Null when the response carried no gift option summary for this order.
     */
    public GiftSettings.OrderSettings getGiftOptions(Order o) {
        return (GiftSettings.OrderSettings)giftOptionSettings.get(o.getOrderId());
    }

    /**
     * Returns null when the order has no gift settings; otherwise the order settings resolve the
     * line item.
     */
    public GiftSettings.LineItemSettings getGiftOptions(Order o, Item i) {
        final GiftSettings.OrderSettings os = getGiftOptions(o);
        return null == os ? null : os.getItemSettings(i);
    }

    /**
     * Two phases. First, the flow that follows the last finished step: after a new shipping
     * address with no plan and no saved methods it returns WHY_REENTER_PAYMENT, then
     * NEW_PAYMENT_METHOD. With completeness checks on, it then returns the earliest later step
     * whose data is missing. For example, last step START with a shipping address, no plan and
     * saved methods returns PAYMENT_METHOD_SELECTION. With nothing missing it returns
     * REVIEW_ORDER.
     */
    public int getNextOPLStep(int lastSuccessfulOPLStep, boolean shouldRespectCompleteness) {
        // First, use natural refill order:
        final boolean hasAddresses = null != purchase.getAddress() && 0 < purchase.getAddress().size();
        // Counts only the issuer-filtered saved methods, the same list offered on the selection
        // screen.
        final boolean hasPaymentMethods = 0 < paymentMethods.size();
        switch (lastSuccessfulOPLStep) {
            // After a new shipping address falls through to the shipping-selection case, that case
            // returns PAYMENT_METHOD_SELECTION or NEW_PAYMENT_METHOD when there is still no plan.
            case OPL_STEP_NEW_SHIPPING_ADDRESS:
                if (null == paymentPlan && !hasPaymentMethods) {
                    return OPL_STEP_WHY_REENTER_PAYMENT;
                }
                // Fall through...
            case OPL_STEP_SHIPPING_ADDRESS_SELECTION:
                if (null == paymentPlan) {
                    return hasPaymentMethods ? OPL_STEP_PAYMENT_METHOD_SELECTION : OPL_STEP_NEW_PAYMENT_METHOD;
                }
                break;
            case OPL_STEP_WHY_REENTER_PAYMENT:
                return OPL_STEP_NEW_PAYMENT_METHOD;
            // After either payment step, a missing billing address leads to billing selection when
            // saved addresses exist, or to new billing address entry when none do.
            case OPL_STEP_PAYMENT_METHOD_SELECTION:
            case OPL_STEP_NEW_PAYMENT_METHOD:
                if (null == billingAddress) {
                    return hasAddresses ? OPL_STEP_BILLING_ADDRESS_SELECTION : OPL_STEP_NEW_BILLING_ADDRESS;
                }
                break;
            default:
                break;
        }

        // Then, ask for whatever is still missing after the last successful step:
        if (shouldRespectCompleteness) {
            // Each check fires only for steps later than the last finished one and only when its
            // data is still missing. The choice between selection and new entry depends on whether
            // saved addresses or methods exist.
            if (lastSuccessfulOPLStep < OPL_STEP_SHIPPING_ADDRESS_SELECTION && null == shippingAddress) {
                return hasAddresses ? OPL_STEP_SHIPPING_ADDRESS_SELECTION : OPL_STEP_NEW_SHIPPING_ADDRESS;
            }
            if (lastSuccessfulOPLStep < OPL_STEP_PAYMENT_METHOD_SELECTION && null == paymentPlan) {
                return hasPaymentMethods ? OPL_STEP_PAYMENT_METHOD_SELECTION : OPL_STEP_NEW_PAYMENT_METHOD;
            }
            if (lastSuccessfulOPLStep < OPL_STEP_BILLING_ADDRESS_SELECTION && null == billingAddress) {
                return hasAddresses ? OPL_STEP_BILLING_ADDRESS_SELECTION : OPL_STEP_NEW_BILLING_ADDRESS;
            }
            // Shipping speed is asked for only in single-order purchases whose one order has no
            // selected speed. Multi-order purchases go straight to review.
            if (lastSuccessfulOPLStep < OPL_STEP_SHIPPING_SPEED_SELECTION &&
                null != purchase.getOrder() &&
                1 == purchase.getOrder().size() &&
                null == getOrderShippingSpeed((Order)purchase.getOrder().elementAt(0))) {
                return OPL_STEP_SHIPPING_SPEED_SELECTION;
            }
        }
        return OPL_STEP_REVIEW_ORDER;
    }

    /**
     * Records whether this call is a purchase confirmation before the base class starts tracking
     * it, so the response handler can pick the subscriber callback.
     */
    private void serviceCallStarted(final ServiceCall serviceCall,
                                    final boolean serviceCallIsPurchaseConfirmation,
                                    final TaskCallback taskCallback) {
        purchaseConfirmationServiceCall = serviceCallIsPurchaseConfirmation;
        super.serviceCallStarted(serviceCall, taskCallback);
    }

    /**
     * Every ordinary call resets the confirmation flag. A later address or payment change
     * therefore never reaches onPurchaseConfirmed.
     */
    protected void serviceCallStarted(final ServiceCall serviceCall,
                                   final TaskCallback taskCallback) {
        purchaseConfirmationServiceCall = false;
        super.serviceCallStarted(serviceCall, taskCallback);
    }

    public boolean isPurchaseConfirmationServiceCall() {
        return purchaseConfirmationServiceCall;
    }

    /**
     * A non-null one-click shipping speed makes this a direct purchase, so its response is handled
     * as a confirmation. Without one it only opens the checkout for review.
     */
    public void buyAsin(String asin, String offeringId, String listId, String listItemId, String dealId, String oneClickShippingSpeedId, String clickstreamOrigin, TaskCallback taskCallback) {
        BuyAsinRequest request = new BuyAsinRequest();
        request.setAsin(asin);
        request.setOfferId(offeringId);
        request.setListId(listId);
        request.setListItemId(listItemId);
        request.setDealId(dealId);
        request.setOneClickShippingSpeed(oneClickShippingSpeedId);
        request.setClickStreamOrigin(clickstreamOrigin);

        serviceCallStarted(
            ServiceController.getMShopService().buyAsin(request, this), oneClickShippingSpeedId != null, taskCallback);
        
        // The flag is set after the call starts. The response is processed in an invokeLater
        // runnable, which reads it later.
        isCartPurchase = false;
    }

    /**
     * Starts checkout from the current cart with an empty request body. Marking it as a cart
     * purchase lets a confirmed order notify the cart controller.
     */
    public void initiateCartPurchase(TaskCallback taskCallback) {
        serviceCallStarted(
                ServiceController.getMShopService().initiatePurchaseFromCart(new Null(), this), taskCallback);

        isCartPurchase = true;
    }

    /**
     * The server identifies the choice by the method's method string and card id, both tied to the
     * current cart id.
     */
    public void setPaymentMethod(PaymentMethod paymentMethod, TaskCallback taskCallback) {
        SetPaymentRequest request = new SetPaymentRequest();
        request.setCartId(cartId);
        request.setPaymentMethod(paymentMethod.getMethod());
        request.setPaymentId(paymentMethod.getCardId());

        serviceCallStarted(
                ServiceController.getMShopService().setPurchasePaymentMethod(request, this), taskCallback);
    }

    /**
     * Selects an existing address by id only. Any other address type starts no call and leaves the
     * callback unused. It does not set lastSubmittedAddressType, so server errors after it are
     * reported as they come.
     */
    public void setAddress(Address address, AddressType addressType, TaskCallback taskCallback) {
        SetAddressRequest request = new SetAddressRequest();
        request.setCartId(cartId);
        request.setAddressId(address.getAddressId());

        if (AddressType.SHIPPING == addressType) {
            serviceCallStarted(
                    ServiceController.getMShopService().setPurchaseShippingAddress(request, this), taskCallback);
        } else if (AddressType.BILLING == addressType) {
            serviceCallStarted(
                    ServiceController.getMShopService().setPurchaseBillingAddress(request, this), taskCallback);
        } else {
            // unknown address type, do nothing
        }
    }

    /**
     * Records the type before the call, so that when the response carries errors internalCompleted
     * clears that address and replaces the server errors with an address message.
     */
    public void addNewAddress(Address address, AddressType addressType, TaskCallback taskCallback) {
        lastSubmittedAddressType = addressType;
        AddAddressRequest request = new AddAddressRequest();
        request.setCartId(cartId);
        request.setAddress(address);

        if (AddressType.SHIPPING == addressType) {
            serviceCallStarted(
                    ServiceController.getMShopService().addNewShippingAddress(request, this), taskCallback);
        } else if (AddressType.BILLING == addressType) {
            serviceCallStarted(
                    ServiceController.getMShopService().addNewBillingAddress(request, this), taskCallback);
        } else {
            // unknown address type, do nothing
        }
    }

    private KeyValuePair keyValuePair(final String key, final String value) {
        final KeyValuePair result = new KeyValuePair();
        result.setKey(key);
        result.setValue(value);
        return result;
    }

    /**
     * The card type pair is added only when a type is given, so the vector holds four or five
     * pairs, matching its initial capacity. Month and year are sent as plain decimal strings;
     * month 3 becomes "3", not "03".
     */
    public void addNewCreditCard(String creditCardType, String name, String number, int expirationMonth, int expirationYear, TaskCallback taskCallback) {
        Vector vector;
        if (Util.isEmpty(creditCardType)) {
            vector = new Vector(4);
        } else {
            vector = new Vector(5);
            vector.add(keyValuePair(CREDIT_CARD_TYPE_KEY, creditCardType));
        }
        vector.add(keyValuePair(CREDIT_CARD_NAME_KEY, name));
        vector.add(keyValuePair(CREDIT_CARD_NUMBER_KEY, number));
        vector.add(keyValuePair(CREDIT_CARD_MONTH_KEY, Integer.toString(expirationMonth)));
        vector.add(keyValuePair(CREDIT_CARD_YEAR_KEY, Integer.toString(expirationYear)));

        AddPaymentMethodRequest request = new AddPaymentMethodRequest();
        request.setCartId(cartId);
        request.setTypeKey(PAYMENT_METHOD_CREDIT_CARD);
        request.setPaymentMethod(vector);

        serviceCallStarted(
                ServiceController.getMShopService().addPaymentMethod(request, this), taskCallback);
    }

    /**
     * The caller's type is sent unchanged as the type key; the bank code, account number and
     * account name always go as three pairs.
     */
    public void addNewDirectDebit(final String type,
                                  final String bankCode,
                                  final String accountNumber,
                                  final String accountName,
                                  final TaskCallback taskCallback) {
        Vector vector = new Vector(3);
        vector.add(keyValuePair(DIRECT_DEBIT_BANK_CODE_KEY, bankCode));
        vector.add(keyValuePair(DIRECT_DEBIT_ACCOUNT_NUMBER_KEY, accountNumber));
        vector.add(keyValuePair(DIRECT_DEBIT_ACCOUNT_NAME_KEY, accountName));

        AddPaymentMethodRequest request = new AddPaymentMethodRequest();
        request.setCartId(cartId);
        request.setTypeKey(type);
        request.setPaymentMethod(vector);

        serviceCallStarted(ServiceController.getMShopService().addPaymentMethod(request,
                                                                                this),
                           taskCallback);
    }

    /**
     * Either selection may be null; only the keys of non-null selections are put on the request,
     * so one can be changed without the other.
     */
    public void setShippingSpeedAndOption(final Order order, final ShippingSpeed selectedShippingSpeed, final ShippingOption selectedShippingOption, final TaskCallback taskCallback) {
        OrderShippingSpeedRequest request = new OrderShippingSpeedRequest();
        request.setCartId(cartId);
        request.setOrderId(order.getOrderId());
        if (null != selectedShippingSpeed) {
            request.setShippingSpeedKey(selectedShippingSpeed.getShipSpeedKey());
        }
        if (null != selectedShippingOption) {
            request.setShippingOptionKey(selectedShippingOption.getShipSplitPreferenceKey());
        }
        serviceCallStarted(ServiceController.getMShopService().setOrderShippingSpeed(request, this), taskCallback);
    }

    /**
     * The request carries only the name, with no cart id.
     */
    public void setRecipientName(final String name, final TaskCallback taskCallback) {
        ChangeStoreRecipientNameRequest request = new ChangeStoreRecipientNameRequest();
        request.setName(name);
        serviceCallStarted(ServiceController.getMShopService().changeStoreRecipientName(request, this), taskCallback);
    }

    /**
     * Builds the request from the order's stored gift settings, so those settings must exist for
     * this order.
     */
    public void setGiftOptions(final Order order, final TaskCallback taskCallback) {
        final GiftSettings.OrderSettings os = getGiftOptions(order);
        final SetGiftOptionsRequest request = os.buildRequest();
        request.setCartId(cartId);
        serviceCallStarted(ServiceController.getMShopService().setGiftOptions(request, this), taskCallback);
    }

    /**
     * Builds the final order request. The invoice is included only when requested and both title
     * and category are set, delivery options only when some order shows them, and a one-click
     * device name only when auto-activation applies. It is started as a confirmation call so the
     * response reaches onPurchaseConfirmed.
     */
    public void confirmPurchase(TaskCallback taskCallback) {
        final ConfirmPurchaseRequest request = new ConfirmPurchaseRequest();
        if (null != cartId) {
            request.setCartId(cartId);
        } else {
            request.setCartId("");
        }
        if (isInvoiceNeeded && invoiceTitle != null && invoiceCategory != null) {
            InvoiceInfoRequest invoiceInfoRequest = new InvoiceInfoRequest();
            invoiceInfoRequest.setCategoryId(invoiceCategory.getCategoryId());
            invoiceInfoRequest.setTitle(invoiceTitle);
            request.setInvoiceInfoRequest(invoiceInfoRequest);
        }
        final Vector deliveryOptions = createDeliveryOptions();
        if (deliveryOptions.size() > 0) {
            request.setDeliveryOptions(deliveryOptions);
        }
        if (OneClickController.shouldAttempAutoActivationOnConfirmPurchase()) {
            request.setOneClickDeviceName(OneClickController.getDefaultDeviceName());
        }
        serviceCallStarted(
            ServiceController.getMShopService().confirmPurchase(request, this), true, taskCallback);
    }

    /**
     * One entry per order whose delivery time or instruction is shown. It reads the chosen time's
     * key, which exists for those orders only because internalCompleted sets STATUS_BAD while
     * shouldChooseDeliveryTime finds any of them without a time.
     */
    private Vector createDeliveryOptions() {
        final Vector orders = getOrders();
        final Vector deliveryOptions = new Vector();
        for (int i = 0; i < orders.size(); i++) {
            final Order order = (Order)orders.get(i);
            if (EditStatus.HIDDEN != getOrderDeliveryInstructionEditStatus(order) ||
                EditStatus.HIDDEN != getOrderDeliveryTimeEditStatus(order)) {
                final OrderDeliveryOptionsRequest option = new OrderDeliveryOptionsRequest();
                option.setOrderId(order.getOrderId());
                option.setDeliveryTimePreferenceKey(getOrderDeliveryTime(order).getKey());
                option.setDeliveryInstructionRemark(getOrderDeliveryInstruction(order));
                deliveryOptions.add(option);
            }
        }
        return deliveryOptions;
    }

    /**
     * True for the first order that shows a delivery time or instruction but has no time chosen.
     * An order with only an instruction field therefore still needs a time.
     */
    public boolean shouldChooseDeliveryTime() {
        final Vector orders = getOrders();
        boolean result = false;
        for (int i = 0; i < orders.size(); i++) {
            final Order order = (Order)orders.get(i);
            if ((EditStatus.HIDDEN != getOrderDeliveryInstructionEditStatus(order) ||
                 EditStatus.HIDDEN != getOrderDeliveryTimeEditStatus(order)) &&
                null == getOrderDeliveryTime(order)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Only one region subscriber is held, so a second call before the first returns replaces it.
     * The result skips internalCompleted and is passed raw to that subscriber.
     */
    public void getProvinceCityDistrictList(String province,
                                            String city,
                                            ProvinceCityDistrictSubscriber subscriber,
                                            final TaskCallback taskCallback) {
        provinceCityDistrictSubscriber = subscriber;
        GetProvinceCityDistrictListRequest request = new GetProvinceCityDistrictListRequest();
        request.setProvince(province);
        request.setCity(city);
        serviceCallStarted(
                ServiceController.getMShopService().getProvinceCityDistrictList(request, this), taskCallback);
    }
    
    /**
     * applyGiftCardPromoClaimCode - Applies a claim code to the current cart.
     * This claim code can be a gift card or a promotion claim code.
     * 
     * @param claimCode
     * @param taskCallback
     */
    public void applyGiftCardPromoClaimCode(final String claimCode, final TaskCallback taskCallback) {
        // The response is a purchase response, so applying a claim code refreshes the whole
        // checkout state like any other change.
        ApplyClaimCodeRequest request = new ApplyClaimCodeRequest();
        request.setCartId(cartId);
        request.setClaimCode(claimCode);
        serviceCallStarted(ServiceController.getMShopService().applyClaimCode(request, this), taskCallback);
    }
    
    /**
     * getGiftCardPromoCodeBalance - retrieve the gift card / promotion subtotal
     * from the order summary of this purchase.
     * 
     * @return String - the gift card / promotion subtotal, or null if there is no order summary
     */
    public String getGiftCardPromoCodeBalance() {
    	// Returns null when the latest response has no order summary.
    	return purchase.getOrderSummary() != null ? purchase.getOrderSummary().getGiftCardPromoSubtotal() : null;
    }

    /**
     * Resets the cached selections to what the response says. It rebuilds per-order state,
     * carrying delivery preferences over from the old table, and reloads gift settings.
     * internalCompleted calls it again when it meets an unresolvable code, which undoes the
     * address and payment clearing done earlier in that pass.
     */
    private void clearElementStatuses() {
        shippingAddress = purchase.getShippingAddress();
        paymentPlan = purchase.getPaymentPlan();
        billingAddress = purchase.getBillingAddress();
        // The old table is kept only so the recovery step can look up earlier delivery choices by
        // order id.
        Hashtable oldOrderStatuses = orderStatuses;
        orderStatuses = new Hashtable();
        giftOptionSettings.clear();
        Vector orders = purchase.getOrder();
        for (int i = 0; i < orders.size(); i++) {
            Order order = (Order)orders.elementAt(i);
            OrderStatus orderStatus = new OrderStatus();
            orderStatuses.put(order.getOrderId(), orderStatus);

            Vector shippingSpeeds = order.getShippingSpeed();
            for (int j = 0; j < shippingSpeeds.size(); j++) {
                ShippingSpeed shippingSpeed = (ShippingSpeed)shippingSpeeds.elementAt(j);
                Integer selected = shippingSpeed.getSelected();
                // Any non-null, non-zero value counts as selected, and the first such speed in
                // response order wins.
                if (null != selected && 0 != selected.intValue()) {
                    orderStatus.shippingSpeed = shippingSpeed;

                    recoverOrderDeliveryPreference(oldOrderStatuses, order, orderStatus, shippingSpeed);

                    break;
                }
            }

            Vector shippingOptions = order.getShippingOption();
            for (int j = 0; j < shippingOptions.size(); j++) {
                ShippingOption shippingOption = (ShippingOption)shippingOptions.elementAt(j);
                Integer selected = shippingOption.getSelected();
                if (null != selected && 0 != selected.intValue()) {
                    orderStatus.shippingOption = shippingOption;
                    break;
                }
            }
        }
        Vector giftOptionSummaries = purchase.getGiftOptionSummary();
        for (int i = 0; i < giftOptionSummaries.size(); i++) {
            GiftOptionSummary giftOptionSummary = (GiftOptionSummary)giftOptionSummaries.elementAt(i);
            GiftSettings.OrderSettings giftSettings = new GiftSettings.OrderSettings(giftOptionSummary);
            giftOptionSettings.put(giftSettings.getOrderId(), giftSettings);
        }
    }

    /**
     * Keeps an earlier delivery time only if its key appears among the new speed's preferences,
     * and uses the new pair instance. For example, an old key missing from the new list leaves the
     * time null, which makes shouldChooseDeliveryTime fail the check. An instruction is kept only
     * when the new speed supports remarks.
     */
    private void recoverOrderDeliveryPreference(final Hashtable oldOrderStatuses, final Order order, final OrderStatus orderStatus, final ShippingSpeed shippingSpeed) {
        final OrderStatus oldOrderStatus = (OrderStatus)oldOrderStatuses.get(order.getOrderId());
        if (null != oldOrderStatus) {
            final Vector deliveryTimePreference = shippingSpeed.getDeliveryTimePreference();
            if (null != deliveryTimePreference && null != oldOrderStatus.deliveryTime) {
                for (int k = 0; k < deliveryTimePreference.size(); k++) {
                    final KeyValuePair keyValuePair = (KeyValuePair)deliveryTimePreference.get(k);
                    if (keyValuePair.getKey().equals(oldOrderStatus.deliveryTime.getKey())) {
                        orderStatus.deliveryTime = keyValuePair;
                        break;
                    }
                }
            }

            if (null != oldOrderStatus.deliveryInstruction &&
                Boolean.TRUE.equals(shippingSpeed.getDeliveryInstructionRemarkSupported())) {
                orderStatus.deliveryInstruction = oldOrderStatus.deliveryInstruction;
            }
        }
    }

    /**
     * Returns the same-id entry from the response's address list, so the cached address is the
     * same object callers get from getAddresses. It returns the candidate itself when nothing
     * matches or there is no list, and null for null.
     */
    private Address getAddressFromAvailableAddresses(Address candidateAddress) {
        Address result;
        if (null == candidateAddress) {
            result = null;
        } else {
            Vector vector = purchase.getAddress();
            result = candidateAddress;
            if (null != vector) {
                for (int i = 0; i < vector.size(); i++) {
                    Address address = (Address)vector.elementAt(i);
                    if (address.getAddressId().equals(candidateAddress.getAddressId())) {
                        result = address;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Central response handler. It stores the response, starts from OK, and resets selections. It
     * then maps status codes to cleared selections and messages, applies server errors, picks one
     * derived message, checks delivery times, refills payment methods, aligns addresses with the
     * address list, and finally calls exactly one subscriber method.
     */
    private void internalCompleted(PurchaseOrderResponse value, Notification notification) {
        purchase = value;

        status = STATUS_OK;

        clearElementStatuses();

        derivedErrorString = null;
        String shippingAddressDerivedErrorString = null;
        String billingAddressDerivedErrorString = null;
        String itemDerivedErrorString = null;
        String globalDerivedErrorString = null;

        final Resources res = Platform.Factory.getInstance().getResources();

        // A billing address returned by the server means one is needed. The status code
        // "billingAddress::0" sets this too.
        needBillingAddress = false;
        if (null != billingAddress) {
            needBillingAddress = true;
        }

        // A buy-now purchase has no cart id of its own, so the session id from its first response
        // becomes the id for all later requests.
        if (null == cartId && null != purchase.getBuyNowSessionId()) {
            cartId = purchase.getBuyNowSessionId();
        }

        if (false == Util.isEmpty(purchase.getInvoiceCategories())) {
            invoiceCategories = purchase.getInvoiceCategories();
        }

        // First, look for item/order errors, which could drive any step:
        if (null != purchase.getPurchaseStatus() &&
            null != purchase.getPurchaseStatus().getStatus() &&
            0 < purchase.getPurchaseStatus().getStatus().size()) {
            status = STATUS_BAD;
            final Vector orders = purchase.getOrder();
            for (int orderIndex = 0; orderIndex < orders.size(); orderIndex++) {
                final Order order = (Order)orders.elementAt(orderIndex);
                final OrderStatus orderStatus = (OrderStatus)orderStatuses.get(order.getOrderId());
                final Vector ostatuses = order.getStatus();
                boolean checkItems = false;
                if (null != ostatuses) {
                    for (int statusIndex = 0; statusIndex < ostatuses.size(); statusIndex++) {
                        final String ostatus = (String)ostatuses.elementAt(statusIndex);
                        // Each recognized order code clears the selection it names, so
                        // getNextOPLStep asks for it again. Some codes also set a resource
                        // message. Any unrecognized code makes the purchase UNRESOLVABLE.
                        if ("shipAddress::0".equals(ostatus)) {
                            shippingAddress = null;
                        } else if ("payment::0".equals(ostatus) ||
                                   "payment:paymentMethodsDontCoverAmount:1".equals(ostatus) ||
                                   ostatus.startsWith("ordercc_cc_nb_not_match_")) {
                            paymentPlan = null;
                        } else if ("payment:paymentPlanNotValidForOrder:1".equals(ostatus)) {
                            paymentPlan = null;
                            globalDerivedErrorString = res.getString(8);
                        } else if ("billingAddress::0".equals(ostatus)) {
                            billingAddress = null;
                            needBillingAddress = true;
                        } else if ("shipOption::0".equals(ostatus)) {
                            orderStatus.shippingSpeed = null;
                        } else if ("shipPreference::0".equals(ostatus)) {
                            orderStatus.shippingOption = null;
                        } else if ("payment:creditCardBillingAddressDoesNotMatchOrderBillingAddress:1".equals(ostatus)) {
                            billingAddress = null;
                            billingAddressDerivedErrorString = res.getString(3);
                        } else if ("shipAddress:shipAddressRestricted:1".equals(ostatus) ||
                                   "shipAddress:noValidDeliveryOptions:1".equals(ostatus)) {
                            shippingAddress = null;
                            shippingAddressDerivedErrorString = res.getString(4);
                        } else if ("childrenNeedAttention::1".equals(ostatus)) {
                            checkItems = true;
                        } else {
                            // An unknown order code sets the global message and reloads all
                            // selections from the response, so earlier clears in this pass are
                            // undone; later codes can still clear again.
                            globalDerivedErrorString = res.getString(5);
                            status = STATUS_UNRESOLVABLE;
                            clearElementStatuses();
                        }
                    }
                }
                // Item codes are checked only when an order code asked for it.
                if (checkItems) {
                    final Vector items = order.getItem();
                    for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {
                        final Item item = (Item)items.elementAt(itemIndex);
                        final Vector istatuses = item.getStatus();
                        if (null != istatuses) {
                            for (int statusIndex = 0; statusIndex < istatuses.size(); statusIndex++) {
                                final String istatus = (String)istatuses.elementAt(statusIndex);
                                // A quantity or inventory violation cannot be fixed in checkout,
                                // so the purchase becomes UNRESOLVABLE with the item message.
                                if ("quantityRestriction:perOfferingRestrictionViolated:1".equals(istatus) ||
                                    "inventory:quantityUnavailable:1".equals(istatus)) {
                                    itemDerivedErrorString = res.getString(6);
                                    status = STATUS_UNRESOLVABLE;
                                    clearElementStatuses();
                                } else if ("shipAddress:shipAddressRestricted:1".equals(istatus) ||
                                           "shipAddress:shipAddressPoBoxNotSupported".equals(istatus)) {
                                    shippingAddress = null;
                                    shippingAddressDerivedErrorString = res.getString(4);
                                } else if ("giftOption::0".equals(istatus)) {
                                    // Marks the line item's gift settings as needing input. This
                                    // relies on the response having sent gift settings for that
                                    // order.
                                    getGiftOptions(order, item).setNeedsSetting(true);
                                } else {
                                    globalDerivedErrorString = res.getString(5);
                                    status = STATUS_UNRESOLVABLE;
                                    clearElementStatuses();
                                }
                            }
                        }
                    }
                }
            }
        }

        // Server errors make an OK status BAD. When the response follows adding a new address,
        // that address is cleared and the server text is dropped in favor of the address-specific
        // message, or a general resource message.
        if (null != purchase.getError() && 0 < purchase.getError().size()) {
            if (STATUS_OK == status) {
                status = STATUS_BAD;
            }

            if (AddressType.SHIPPING == lastSubmittedAddressType) {
                shippingAddress = null;
                purchase.getError().removeAllElements();
                if (null != shippingAddressDerivedErrorString) {
                    derivedErrorString = shippingAddressDerivedErrorString;
                } else {
                    derivedErrorString = res.getString(7);
                }
            } else if (AddressType.BILLING == lastSubmittedAddressType) {
                billingAddress = null;
                purchase.getError().removeAllElements();
                if (null != billingAddressDerivedErrorString) {
                    derivedErrorString = billingAddressDerivedErrorString;
                } else {
                    derivedErrorString = res.getString(7);
                }
            }
        }

        // Only one derived message is shown, in the order shipping, billing, item, global. For
        // example, a restricted shipping address plus an unknown order code shows the shipping
        // message while the status is UNRESOLVABLE.
        if (null == derivedErrorString) {
            if (null != shippingAddressDerivedErrorString) {
                derivedErrorString = shippingAddressDerivedErrorString;
            } else if (null != billingAddressDerivedErrorString) {
                derivedErrorString = billingAddressDerivedErrorString;
            } else if (null != itemDerivedErrorString) {
                derivedErrorString = itemDerivedErrorString;
            } else if (null != globalDerivedErrorString) {
                derivedErrorString = globalDerivedErrorString;
            } else {
                // OK!
            }
        }

        // Runs after the other checks, so it only turns a clean OK into BAD, and its message
        // replaces any derived message.
        if ((STATUS_OK == status) && shouldChooseDeliveryTime()) {
            status = STATUS_BAD;
            derivedErrorString = res.getString(9);
        }

        // Methods without an issuer are left out of the list that selection screens and
        // getPaymentMethod use.
        paymentMethods.removeAllElements();
        Vector allPaymentMethods = purchase.getPaymentMethod();
        if (null != allPaymentMethods) {
            for (int i = 0; i < allPaymentMethods.size(); i++) {
                PaymentMethod paymentMethod = (PaymentMethod)allPaymentMethods.elementAt(i);
                if (null != paymentMethod.getIssuer()) {
                    paymentMethods.addElement(paymentMethod);
                }
            }
        }

        // Now, use the matching instances from the available addresses
        shippingAddress = getAddressFromAvailableAddresses(shippingAddress);
        billingAddress = getAddressFromAvailableAddresses(billingAddress);

        // A confirmation succeeds only when the next step is "OrderConfirmation" and at least one
        // confirmed order id came back. The id is passed only for a single-order purchase;
        // otherwise it is null. A confirmation call that ends with a non-OK status gets
        // onPurchaseUpdated instead.
        if (purchaseConfirmationServiceCall && STATUS_OK == status) {
            final boolean isConfirmed = "OrderConfirmation".equals(purchase.getPurchaseStatus().getNextStep()) &&
                                     null != purchase.getConfirmedOrderId() && 1 <= purchase.getConfirmedOrderId().size();
            String orderId = null;
            if (isConfirmed) {
                if (null != purchase.getOrder() && 1 == purchase.getOrder().size()) {
                    orderId = (String)purchase.getConfirmedOrderId().elementAt(0);
                }

                if (isCartPurchase) {
                    CartController.getInstance().onCartPurchaseCompleted();
                }
            }

            subscriber.onPurchaseConfirmed(isConfirmed, orderId, notification);
        } else {
            subscriber.onPurchaseUpdated();
        }

        // Clearing it here limits the address-error rewrite to the first response after
        // addNewAddress.
        lastSubmittedAddressType = null;
    }

    /**
     * Lets the base class reach the same subscriber for its own notifications.
     */
    protected GenericSubscriber getSubscriber() {
        return subscriber;
    }

    /**
     * Shared by every call that returns a purchase response. The work is deferred through
     * invokeLater, and a response whose call is no longer the running one is dropped, so a stale
     * reply cannot overwrite newer state. The call is marked complete before the state update.
     */
    public void completed(final PurchaseOrderResponse value, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isRunningServiceCall(sc)) {
                    serviceCallCompleted();

                    internalCompleted(value, null);
                }
            }
        });
    }

    /**
     * Records one-click auto-activation from the notification before the normal update, and passes
     * the notification on so onPurchaseConfirmed can receive it.
     */
    public void completed(final ConfirmPurchaseResponse value, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isRunningServiceCall(sc)) {
                    serviceCallCompleted();

                    final Notification notification = value.getNotification();

		    if (notification != null && OneClickController.isOneClickNotification(notification)) {
			OneClickController.setDidAutoActivateOnConfirmPurchase();
		    }

                    internalCompleted(value.getPurchaseOrderResponse(), notification);
                }
            }
        });
    }

    /**
     * Set by getProvinceCityDistrictList and read when the list response arrives; it stays set
     * after use.
     */
    private ProvinceCityDistrictSubscriber provinceCityDistrictSubscriber;

    /**
     * Province, city and district lists arrive here. They go straight to the stored region
     * subscriber without touching the purchase state or status.
     */
    public void completed(final Vector value, final ServiceCall sc) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (isRunningServiceCall(sc)) {
                    serviceCallCompleted();

                    provinceCityDistrictSubscriber.onProvinceCityDistrictReceived(value);
                }
            }
        });
    }

}
