/*
 * Drives the checkout from PurchaseController's replies. onCreate starts a buy-now or cart
 * purchase. Each reply reaches onPurchaseUpdated, which asks getNextOPLStep where to go and calls
 * showStep, which builds that step's view through stepView and the add helpers. The step's button
 * reaches onClick, which reads the inputs by their index in mFields and sends them with a
 * taskCallback, and the next reply repeats the cycle. mLastStep must be set before each call so
 * the reply continues from the right step, and mShownStep decides whether a view is swapped,
 * pushed or made the root.
 */
package com.amazon.mShop.android.opl;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TaskCallbackFactory;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.TaskCallback;
import com.amazon.mShop.control.opl.GiftSettings;
import com.amazon.mShop.control.opl.PaymentUtils;
import com.amazon.mShop.control.opl.ProvinceCityDistrictSubscriber;
import com.amazon.mShop.control.opl.PurchaseController;
import com.amazon.mShop.control.opl.PurchaseSubscriber;
import com.amazon.mShop.model.auth.UserSubscriber;
import com.amazon.mShop.platform.Platform;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.Address;
import com.amazon.rio.j2me.client.services.mShop.CreditCardType;
import com.amazon.rio.j2me.client.services.mShop.InvoiceCategory;
import com.amazon.rio.j2me.client.services.mShop.Item;
import com.amazon.rio.j2me.client.services.mShop.KeyValuePair;
import com.amazon.rio.j2me.client.services.mShop.Notification;
import com.amazon.rio.j2me.client.services.mShop.Order;
import com.amazon.rio.j2me.client.services.mShop.PaymentMethod;
import com.amazon.rio.j2me.client.services.mShop.ShippingOption;
import com.amazon.rio.j2me.client.services.mShop.ShippingSpeed;
import com.amazon.rio.j2me.client.services.mShop.Subtotal;
import com.amazon.rio.j2me.client.services.mShop.SubtotalSection;

import java.util.Vector;

/**
 * The checkout: a buy-now purchase of one product (the EXTRA_ extras) or the cart's. Each reply of
 * PurchaseController shows the view of the step getNextOPLStep gives (pick or add a shipping
 * address, why re-enter payment, pick or add a card, pick or add a billing address, shipping
 * speed), then the review, where Place order confirms the purchase. A reply with an error asks
 * again for the first element still missing, showing the error.
 */
public class PurchaseActivity extends AmazonActivity implements PurchaseSubscriber, ProvinceCityDistrictSubscriber,
                                                              View.OnClickListener {

    /**
     * Intent extra keys: buyAsin writes them and onCreate reads them back, and the presence of
     * EXTRA_ASIN selects buy-now over the cart.
     */
    public static final String EXTRA_ASIN = "asin";
    public static final String EXTRA_OFFER_ID = "offerId";
    public static final String EXTRA_LIST_ID = "listId";
    public static final String EXTRA_LIST_ITEM_ID = "listItemId";
    public static final String EXTRA_DEAL_ID = "dealId";
    public static final String EXTRA_ONE_CLICK_SHIPPING_SPEED_ID = "oneClickShippingSpeedId";
    public static final String EXTRA_CLICK_STREAM_ORIGIN = "clickStreamOrigin";

    /**
     * Created in onCreate and cancelled in onDestroy; every request to it carries a callback from
     * taskCallback().
     */
    private PurchaseController mPurchaseController;

    private TaskCallbackFactory mTaskCallbackFactory;

    /**
     * The step whose data the running call sends; getNextOPLStep continues from it.
     */
    private int mLastStep = PurchaseController.OPL_STEP_START;

    /**
     * The step on screen, or -1 before the first reply.
     */
    private int mShownStep = -1;

    /**
     * The step view being built or whose button was clicked, and its fields in order (the view's
     * tag).
     */
    private View mStepView;
    /**
     * The inputs that onClick reads by position. Controls that report to the controller themselves
     * are removed from it so that those positions stay fixed.
     */
    private Vector mFields;

    /**
     * The province, city and district picked for a Chinese address, as far as picked.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    /**
     * Starts a buy-now checkout of one product; the ids other than the ASIN may be null.
     */
    public static void buyAsin(Context context, String asin, String offerId, String listId, String listItemId,
                               String dealId, String oneClickShippingSpeedId, String clickStreamOrigin) {
        // Null ids are stored as null extras, and getStringExtra in onCreate returns them as null.
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.putExtra(EXTRA_ASIN, asin);
        intent.putExtra(EXTRA_OFFER_ID, offerId);
        intent.putExtra(EXTRA_LIST_ID, listId);
        intent.putExtra(EXTRA_LIST_ITEM_ID, listItemId);
        intent.putExtra(EXTRA_DEAL_ID, dealId);
        intent.putExtra(EXTRA_ONE_CLICK_SHIPPING_SPEED_ID, oneClickShippingSpeedId);
        intent.putExtra(EXTRA_CLICK_STREAM_ORIGIN, clickStreamOrigin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.opl_title);
        // Both the factory and the controller must exist before taskCallback() is used by the
        // first request below.
        mTaskCallbackFactory = new TaskCallbackFactory(this);
        mPurchaseController = new PurchaseController(this);
        final Intent intent = getIntent();
        final String asin = intent.getStringExtra(EXTRA_ASIN);
        // A missing ASIN means no buy-now product was given, so the cart is checked out.
        if (asin != null) {
            mPurchaseController.buyAsin(asin, intent.getStringExtra(EXTRA_OFFER_ID), intent.getStringExtra(EXTRA_LIST_ID),
                    intent.getStringExtra(EXTRA_LIST_ITEM_ID), intent.getStringExtra(EXTRA_DEAL_ID),
                    intent.getStringExtra(EXTRA_ONE_CLICK_SHIPPING_SPEED_ID),
                    intent.getStringExtra(EXTRA_CLICK_STREAM_ORIGIN), taskCallback());
        } else {
            mPurchaseController.initiateCartPurchase(taskCallback());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPurchaseController.cancel();
    }

    private TaskCallback taskCallback() {
        // Each request shows the opl_loading text while the controller works, through the
        // factory's callback.
        return mTaskCallbackFactory.getTaskCallback(mPurchaseController, R.string.opl_loading);
    }

    // ---- PurchaseSubscriber

    public void onPurchaseUpdated() {
        // After an error the search restarts at OPL_STEP_START, so the first element still missing
        // is asked for again. Otherwise it continues after the step that sent the data; for
        // example, after a new shipping address mLastStep is OPL_STEP_NEW_SHIPPING_ADDRESS.
        final boolean failed = mPurchaseController.getErrorMessage() != null;
        showStep(mPurchaseController.getNextOPLStep(failed ? PurchaseController.OPL_STEP_START : mLastStep, true));
    }

    public void onPurchaseConfirmed(boolean success, String globalBuyId, Notification notification) {
        // A failed confirmation goes back to the review, which also shows the controller's error
        // message if there is one.
        if (!success) {
            showStep(PurchaseController.OPL_STEP_REVIEW_ORDER);
            return;
        }
        final View view = stepView(getString(R.string.opl_confirmation_title), R.string.opl_done_button);
        addText(globalBuyId != null ? getString(R.string.opl_confirmation_order_id, globalBuyId)
                                    : getString(R.string.opl_confirmation_orders_placed));
        if (notification != null) {
            addText(notification.getMessage());
        }
        // Tag -1 sends the Done click to onClick's default case, which finishes. With mShownStep
        // at -1, an error alert shown after this also ends the activity.
        view.findViewById(R.id.opl_step_button).setTag(Integer.valueOf(-1));
        mShownStep = -1;
        setRootView(view);
    }

    public void onRequiresUserLogin(UserSubscriber.Callback callback) {
        // The first callback goes to authenticateUser. This one does nothing on success, and
        // cancelling the sign-in abandons the checkout.
        authenticateUser(callback, new UserSubscriber.Callback() {
            public void userSuccessfullySignedIn() {
            }

            public void userCancelledSignIn() {
                finish();
            }
        });
    }

    /**
     * Shows the error; when the checkout could not start, the activity ends with the alert.
     */
    public void onError(Exception e, ServiceCall sc) {
        // mShownStep is -1 before any step has been shown and after the confirmation, so
        // dismissing the alert then finishes the activity. Otherwise there is no listener and the
        // current step stays.
        UIUtils.alert(this, UIUtils.getMessageForException(this, e), mShownStep != -1 ? null
                : new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
    }

    // ---- the steps

    private void showStep(int step) {
        // Builds the view for the step, marks its button with the step, adds any controller error,
        // then picks how to show it.
        final PurchaseController pc = mPurchaseController;
        final View view;
        switch (step) {
            case PurchaseController.OPL_STEP_SHIPPING_ADDRESS_SELECTION:
            case PurchaseController.OPL_STEP_BILLING_ADDRESS_SELECTION:
                // Both address selection steps share one view; step decides the title and which
                // address type addChoice sets.
                final boolean shipping = step == PurchaseController.OPL_STEP_SHIPPING_ADDRESS_SELECTION;
                view = stepView(getString(shipping ? R.string.opl_shipping_address_selection_title
                                                   : R.string.opl_billing_address_selection_title),
                        R.string.opl_add_address_button);
                // Each saved address becomes a row that sets it at once; the step's own button
                // opens the new-address form instead.
                final Vector addresses = pc.getAddresses();
                for (int i = 0; i < addresses.size(); i++) {
                    addChoice(formatAddress((Address) addresses.elementAt(i)), addresses.elementAt(i), step);
                }
                break;
            case PurchaseController.OPL_STEP_NEW_SHIPPING_ADDRESS:
            case PurchaseController.OPL_STEP_NEW_BILLING_ADDRESS:
                view = stepView(getString(step == PurchaseController.OPL_STEP_NEW_SHIPPING_ADDRESS
                        ? R.string.opl_new_shipping_address_title : R.string.opl_new_billing_address_title),
                        R.string.opl_use_address_button);
                addField(R.string.opl_address_name, null);
                addField(R.string.opl_address_line1, null);
                addField(R.string.opl_address_line2, null);
                addField(R.string.opl_address_city, null);
                addField(R.string.opl_address_state, null);
                addField(R.string.opl_address_zip, null);
                // Country starts as "US", and its watcher shows the province picker only while it
                // reads CN.
                final EditText country = addField(R.string.opl_address_country, "US");
                addField(R.string.opl_address_phone, null).setInputType(InputType.TYPE_CLASS_PHONE);
                // The picker button is not an input, so it does not shift the field indexes.
                addProvinceCityDistrictPicker(country);
                break;
            case PurchaseController.OPL_STEP_WHY_REENTER_PAYMENT:
                view = stepView(getString(R.string.opl_why_reenter_payment_title), R.string.opl_continue_button);
                addText(getString(R.string.opl_why_reenter_payment_message));
                break;
            case PurchaseController.OPL_STEP_PAYMENT_METHOD_SELECTION:
                view = stepView(getString(R.string.opl_payment_selection_title), R.string.opl_add_card_button);
                final Vector methods = pc.getPaymentMethods();
                for (int i = 0; i < methods.size(); i++) {
                    addChoice(formatPaymentMethod((PaymentMethod) methods.elementAt(i)), methods.elementAt(i), step);
                }
                break;
            case PurchaseController.OPL_STEP_NEW_PAYMENT_METHOD:
                view = stepView(getString(R.string.opl_new_card_title), R.string.opl_continue_button);
                final Vector types = pc.getCreditCardTypes();
                // A null type list gives an empty spinner; addCard then sends a null type.
                final String[] typeNames = new String[types == null ? 0 : types.size()];
                for (int i = 0; i < typeNames.length; i++) {
                    typeNames[i] = ((CreditCardType) types.elementAt(i)).getName();
                }
                // mFields order for the card: type spinner 0, name 1, number 2, month 3, year 4,
                // as addCard reads them.
                addSpinner(typeNames, 0);
                addField(R.string.opl_card_name, null);
                addField(R.string.opl_card_number, null).setInputType(InputType.TYPE_CLASS_NUMBER);
                addSpinner(PaymentUtils.EXPIRATION_DATE_MONTHS, 0);
                addSpinner(PaymentUtils.EXPIRATION_DATE_YEARS, 1);
                break;
            case PurchaseController.OPL_STEP_SHIPPING_SPEED_SELECTION:
                view = stepView(getString(R.string.opl_shipping_speed_title), R.string.opl_continue_button);
                // Only the first order's speeds are offered; the review links here only when there
                // is exactly one order.
                final Order order = (Order) pc.getOrders().elementAt(0);
                // The speed group becomes mFields 0 and the optional option group 1. When there is
                // no option group, checked(1, ...) gives null.
                addRadioGroup(order.getShippingSpeed(), pc.getOrderShippingSpeed(order));
                if (pc.getOrderShippingOptionEditStatus(order) == PurchaseController.EditStatus.EDITABLE) {
                    addRadioGroup(order.getShippingOption(), pc.getOrderShippingOption(order));
                }
                break;
            default:
                view = reviewView();
                break;
        }
        // onClick learns from this tag which step the button belongs to.
        view.findViewById(R.id.opl_step_button).setTag(Integer.valueOf(step));
        final String error = pc.getErrorMessage();
        if (error != null) {
            final TextView errorView = (TextView) view.findViewById(R.id.opl_step_error);
            errorView.setText(error);
            errorView.setVisibility(View.VISIBLE);
        }
        // The review always becomes the root view. Rebuilding the step already shown, as after an
        // error, swaps it in place instead of stacking a copy, and any other step is pushed.
        if (step == PurchaseController.OPL_STEP_REVIEW_ORDER) {
            setRootView(view);
        } else if (step == mShownStep) {
            swapView(view);
        } else {
            pushView(view);
        }
        // Compared by the next showStep and by onError.
        mShownStep = step;
    }

    /**
     * The review: the items, each chosen element with a Change button, whatever PurchaseController
     * reports editable, the order summary and Place order.
     */
    private View reviewView() {
        final PurchaseController pc = mPurchaseController;
        // Everything below is added to this view's body, because stepView made it mStepView.
        final View view = stepView(getString(R.string.opl_review_title), R.string.opl_place_order_button);
        final Vector orders = pc.getOrders();
        for (int o = 0; o < orders.size(); o++) {
            final Order order = (Order) orders.elementAt(o);
            // One line per item, with quantity, title and price.
            for (int i = 0; i < order.getItem().size(); i++) {
                final Item item = (Item) order.getItem().elementAt(i);
                addText(getString(R.string.opl_review_item, Integer.valueOf(item.getQuantity()), item.getTitle(), item.getPrice()));
            }
            if (pc.getOrderShippingSpeedEditStatus(order) != PurchaseController.EditStatus.HIDDEN) {
                final ShippingSpeed speed = pc.getOrderShippingSpeed(order);
                // A Change button appears only when the speed is editable and there is a single
                // order, because the speed step edits only order 0. Step -1 shows the speed
                // without a button.
                addChange(R.string.opl_review_shipping_speed, speed == null ? "" : speed.getShipSpeedText(),
                        pc.getOrderShippingSpeedEditStatus(order) == PurchaseController.EditStatus.EDITABLE && orders.size() == 1
                        ? PurchaseController.OPL_STEP_SHIPPING_SPEED_SELECTION : -1);
            }
            if (pc.getOrderDeliveryTimeEditStatus(order) == PurchaseController.EditStatus.EDITABLE) {
                addDeliveryTime(order);
            }
            if (pc.getOrderDeliveryInstructionEditStatus(order) == PurchaseController.EditStatus.EDITABLE) {
                final EditText instruction = addField(R.string.opl_review_delivery_instruction, pc.getOrderDeliveryInstruction(order));
                // The watcher writes each edit straight to the controller, so the field is dropped
                // from mFields and the indexes stay fixed.
                mFields.removeElement(instruction);
                instruction.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable text) {
                        mPurchaseController.setOrderDeliveryInstruction(order, text.toString());
                    }

                    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence text, int start, int before, int count) {
                    }
                });
            }
            addGiftOptions(order);
        }
        // With no saved addresses, Change opens the new-address form rather than an empty list.
        addChange(R.string.opl_review_ship_to, formatAddress(pc.getAddress(PurchaseController.AddressType.SHIPPING)),
                pc.getAddresses().size() > 0 ? PurchaseController.OPL_STEP_SHIPPING_ADDRESS_SELECTION
                                             : PurchaseController.OPL_STEP_NEW_SHIPPING_ADDRESS);
        if (pc.getPaymentEditStatus() != PurchaseController.EditStatus.HIDDEN) {
            // With no saved cards, Change opens the new-card form directly.
            addChange(R.string.opl_review_payment, formatPaymentMethod(pc.getPaymentMethod()),
                    pc.getPaymentMethods().size() > 0 ? PurchaseController.OPL_STEP_PAYMENT_METHOD_SELECTION
                                                      : PurchaseController.OPL_STEP_NEW_PAYMENT_METHOD);
        }
        if (pc.getAddressEditStatus(PurchaseController.AddressType.BILLING) != PurchaseController.EditStatus.HIDDEN) {
            // Billing Change always goes to the selection step.
            addChange(R.string.opl_review_bill_to, formatAddress(pc.getAddress(PurchaseController.AddressType.BILLING)),
                    PurchaseController.OPL_STEP_BILLING_ADDRESS_SELECTION);
        }
        if (pc.getRecipientNameEditStatus() == PurchaseController.EditStatus.EDITABLE) {
            final EditText name = addField(R.string.opl_recipient_name, pc.getRecipientName());
            // The name is sent only by its own button, which calls the controller with a loading
            // callback.
            mFields.removeElement(name);
            addButton(R.string.opl_claim_code_apply, new View.OnClickListener() {
                public void onClick(View v) {
                    mPurchaseController.setRecipientName(name.getText().toString(), taskCallback());
                }
            });
        }
        if (pc.getGiftCardPromoCodeEditStatus() == PurchaseController.EditStatus.EDITABLE) {
            final EditText code = addField(R.string.opl_claim_code, null);
            // The claim code is trimmed before it is applied, so surrounding blanks are not sent.
            mFields.removeElement(code);
            addButton(R.string.opl_claim_code_apply, new View.OnClickListener() {
                public void onClick(View v) {
                    mPurchaseController.applyGiftCardPromoClaimCode(code.getText().toString().trim(), taskCallback());
                }
            });
        }
        addInvoice();
        // The box appears when the controller asks for acknowledgement, or when the status is OK
        // and there is acknowledgement text, which keeps an already-checked box visible.
        if (pc.getStatus() == PurchaseController.STATUS_NEED_ACKNOWLEDGEMENT
                || (pc.getStatus() == PurchaseController.STATUS_OK && !Util.isEmpty(pc.getAcknowledgement()))) {
            final CheckBox acknowledge = addCheckBox(pc.getAcknowledgement() + "\n" + getString(R.string.opl_acknowledge),
                    pc.getAcknowledgementCheckStatus());
            acknowledge.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The check state goes to the controller first, then Place order is enabled
                    // only if the status it then reports is STATUS_OK.
                    mPurchaseController.setAcknowledgementCheckStatus(acknowledge.isChecked());
                    findViewById(R.id.opl_step_button).setEnabled(mPurchaseController.getStatus() == PurchaseController.STATUS_OK);
                }
            });
        }
        if (pc.getOrderSummary() != null) {
            final Vector sections = pc.getOrderSummary().getSubtotalSection();
            // The sections may be null, in which case no subtotals are shown.
            for (int s = 0; sections != null && s < sections.size(); s++) {
                final Vector subtotals = ((SubtotalSection) sections.elementAt(s)).getSubtotal();
                for (int i = 0; i < subtotals.size(); i++) {
                    final Subtotal subtotal = (Subtotal) subtotals.elementAt(i);
                    addText(getString(R.string.opl_review_subtotal, subtotal.getName(), subtotal.getAmount()));
                }
            }
        }
        // Place order stays disabled until the status is STATUS_OK, for example while an
        // acknowledgement is unchecked.
        view.findViewById(R.id.opl_step_button).setEnabled(pc.getStatus() == PurchaseController.STATUS_OK);
        return view;
    }

    private void addDeliveryTime(final Order order) {
        // names[0] is a prompt meaning no preference, and position k > 0 stands for times entry
        // k-1. For example, two times give three names, and position 2 picks times entry 1.
        final Vector times = mPurchaseController.getOrderShippingSpeed(order).getDeliveryTimePreference();
        final String[] names = new String[times.size() + 1];
        names[0] = getString(R.string.opl_review_delivery_time);
        int selected = 0;
        for (int i = 0; i < times.size(); i++) {
            names[i + 1] = ((KeyValuePair) times.elementAt(i)).getValue();
            // Matched by identity against the controller's current choice; no match leaves the
            // prompt selected.
            if (times.elementAt(i) == mPurchaseController.getOrderDeliveryTime(order)) {
                selected = i + 1;
            }
        }
        final Spinner spinner = addSpinner(names, selected);
        mFields.removeElement(spinner);
        spinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> parent, View v, int position, long id) {
                final KeyValuePair time = position == 0 ? null : (KeyValuePair) times.elementAt(position - 1);
                // Skips the set when the position already matches the controller's choice, as when
                // the spinner reports its initial selection.
                if (time != mPurchaseController.getOrderDeliveryTime(order)) {
                    mPurchaseController.setOrderDeliveryTime(order, time);
                }
            }

            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
    }

    /**
     * For each wrappable item a choice of wrapping and a gift message, saved together.
     */
    private void addGiftOptions(final Order order) {
        final GiftSettings.OrderSettings settings = mPurchaseController.getGiftOptions(order);
        // No gift settings for the order means no gift section at all.
        if (settings == null) {
            return;
        }
        boolean any = false;
        for (int i = 0; i < order.getItem().size(); i++) {
            final GiftSettings.LineItemSettings line = settings.getItemSettings((Item) order.getItem().elementAt(i));
            // Items without line settings are skipped.
            for (int j = 0; line != null && j < line.getItemSettingsCount(); j++) {
                final GiftSettings.ItemSettings item = line.getItemSettings(j);
                if (!item.isSettable()) {
                    continue;
                }
                // The section title is added once, before the first settable item.
                if (!any) {
                    addText(getString(R.string.opl_gift_options_title));
                    any = true;
                }
                addText(((Item) order.getItem().elementAt(i)).getTitle());
                final Vector options = item.getWrapOptions();
                final String[] names = new String[options.size()];
                for (int k = 0; k < names.length; k++) {
                    final GiftSettings.WrappingOption option = (GiftSettings.WrappingOption) options.elementAt(k);
                    names[k] = option.getUnitPrice() == null ? option.getDescription()
                                                             : option.getDescription() + " " + option.getUnitPrice();
                }
                // indexOf gives -1 when the current selection is not among the options, and
                // addSpinner turns that into 0.
                final Spinner wrap = addSpinner(names, options.indexOf(item.getSelection()));
                final EditText message = addField(R.string.opl_gift_options_message, item.getGiftMessage());
                mFields.removeElement(wrap);
                mFields.removeElement(message);
                // The tag marks both controls as gift inputs for the save button and holds the
                // settings they write into.
                wrap.setTag(item);
                message.setTag(item);
            }
        }
        if (any) {
            // The body is captured now, while mStepView is this review, because mStepView changes
            // later.
            final ViewGroup body = (ViewGroup) mStepView.findViewById(R.id.opl_step_body);
            addButton(R.string.opl_gift_options_save, new View.OnClickListener() {
                public void onClick(View v) {
                    // Every tagged child in the body is written back: a spinner's position picks
                    // the wrap option at that index, and any other tagged child is the message
                    // field.
                    for (int i = 0; i < body.getChildCount(); i++) {
                        final View child = body.getChildAt(i);
                        if (child.getTag() instanceof GiftSettings.ItemSettings) {
                            final GiftSettings.ItemSettings item = (GiftSettings.ItemSettings) child.getTag();
                            if (child instanceof Spinner) {
                                item.setSelection((GiftSettings.WrappingOption) item.getWrapOptions()
                                        .elementAt(((Spinner) child).getSelectedItemPosition()));
                            } else {
                                item.setGiftMessage(((EditText) child).getText().toString());
                            }
                        }
                    }
                    // One request saves this order's gift options.
                    mPurchaseController.setGiftOptions(order, taskCallback());
                }
            });
        }
    }

    /**
     * The invoice fields, when the purchase offers invoice categories.
     */
    private void addInvoice() {
        final Vector categories = mPurchaseController.getInvoiceCategories();
        // No categories, so no invoice controls.
        if (Util.isEmpty(categories)) {
            return;
        }
        // The checkbox is not in mFields, and the title and category are removed, so the review
        // keeps no indexed inputs.
        final CheckBox needed = addCheckBox(getString(R.string.opl_invoice_needed), false);
        final EditText title = addField(R.string.opl_invoice_title, mPurchaseController.getInvoiceTitle());
        final String[] names = new String[categories.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((InvoiceCategory) categories.elementAt(i)).getCategoryName();
        }
        final Spinner category = addSpinner(names, 0);
        mFields.removeElement(title);
        mFields.removeElement(category);
        needed.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
                // Only the yes/no goes to the controller at once; the title and category are read
                // in placeOrder.
                mPurchaseController.setIsInvoiceNeeded(isChecked);
            }
        });
        // placeOrder finds the invoice by this array tag: title field, category spinner, category
        // list.
        needed.setTag(new Object[] { title, category, categories });
    }

    /**
     * The step's button: sends what the step collected.
     */
    public void onClick(View v) {
        final PurchaseController pc = mPurchaseController;
        // The tag was set in showStep, or is -1 on the confirmation view.
        final int step = ((Integer) v.getTag()).intValue();
        // The step button sits two levels under the opl_step root. Reading mStepView and mFields
        // back from the clicked view ensures the inputs come from the view the user acted on, not
        // the last one built.
        mStepView = (View) v.getParent().getParent();
        mFields = (Vector) mStepView.getTag();
        switch (step) {
            case PurchaseController.OPL_STEP_SHIPPING_ADDRESS_SELECTION:
            case PurchaseController.OPL_STEP_BILLING_ADDRESS_SELECTION:
                // The selection steps' button means add new. This relies on each new-address step
                // constant being one more than its selection step constant.
                showStep(step + 1);
                break;
            case PurchaseController.OPL_STEP_NEW_SHIPPING_ADDRESS:
            case PurchaseController.OPL_STEP_NEW_BILLING_ADDRESS:
                if (checkRequired(new int[] { 0, 1, 3, 5, 6 })) {
                    final Address address = new Address();
                    address.setName(text(0));
                    address.setAddress1(text(1));
                    address.setAddress2(text(2));
                    address.setCity(text(3));
                    address.setState(text(4));
                    address.setZip(text(5));
                    address.setCountryCode(text(6));
                    address.setPhone(text(7));
                    // The district exists only after the province, city and district picker has
                    // run.
                    if (CHINA.equals(address.getCountryCode())) {
                        address.setCounty(mDistrict);
                    }
                    // Set just before the request, so the reply continues from this step.
                    mLastStep = step;
                    pc.addNewAddress(address, step == PurchaseController.OPL_STEP_NEW_SHIPPING_ADDRESS
                            ? PurchaseController.AddressType.SHIPPING : PurchaseController.AddressType.BILLING, taskCallback());
                }
                break;
            case PurchaseController.OPL_STEP_WHY_REENTER_PAYMENT:
                mLastStep = step;
                // Nothing is sent; the next step is worked out locally from this one.
                showStep(pc.getNextOPLStep(step, true));
                break;
            case PurchaseController.OPL_STEP_PAYMENT_METHOD_SELECTION:
                // The selection view's button adds a card.
                showStep(PurchaseController.OPL_STEP_NEW_PAYMENT_METHOD);
                break;
            case PurchaseController.OPL_STEP_NEW_PAYMENT_METHOD:
                addCard();
                break;
            case PurchaseController.OPL_STEP_SHIPPING_SPEED_SELECTION:
                final Order order = (Order) pc.getOrders().elementAt(0);
                // Without a checked speed nothing is sent and the view stays.
                final ShippingSpeed speed = (ShippingSpeed) checked(0, order.getShippingSpeed());
                if (speed != null) {
                    mLastStep = step;
                    pc.setShippingSpeedAndOption(order, speed, (ShippingOption) checked(1, order.getShippingOption()), taskCallback());
                }
                break;
            case PurchaseController.OPL_STEP_REVIEW_ORDER:
                placeOrder();
                break;
            default:
                // Tag -1 comes from the confirmation view's Done button.
                finish();
                break;
        }
    }

    private void placeOrder() {
        // The title and category are sent from any Object[]-tagged child, whether or not the
        // invoice box is checked.
        final ViewGroup body = (ViewGroup) mStepView.findViewById(R.id.opl_step_body);
        for (int i = 0; i < body.getChildCount(); i++) {
            if (body.getChildAt(i).getTag() instanceof Object[]) {
                final Object[] invoice = (Object[]) body.getChildAt(i).getTag();
                mPurchaseController.setInvoiceTitle(((EditText) invoice[0]).getText().toString());
                mPurchaseController.setInvoiceCategory((InvoiceCategory) ((Vector) invoice[2])
                        .elementAt(((Spinner) invoice[1]).getSelectedItemPosition()));
            }
        }
        // Set before the request, so a failed confirmation and later replies are read from the
        // review.
        mLastStep = PurchaseController.OPL_STEP_REVIEW_ORDER;
        mPurchaseController.confirmPurchase(taskCallback());
    }

    /**
     * Checks the card as PaymentUtils does, then adds it.
     */
    private void addCard() {
        // Name (index 1) and number (index 2) must be filled.
        if (!checkRequired(new int[] { 1, 2 })) {
            return;
        }
        final Vector types = mPurchaseController.getCreditCardTypes();
        // The type is read from the spinner at index 0, and is null when there are no types.
        final CreditCardType type = Util.isEmpty(types) ? null
                : (CreditCardType) types.elementAt(((Spinner) mFields.elementAt(0)).getSelectedItemPosition());
        // Blanks inside the number are removed, so "1234 5678" becomes "12345678".
        final String number = text(2).replace(" ", "");
        // Month position 0 is month 1.
        final int month = ((Spinner) mFields.elementAt(3)).getSelectedItemPosition() + 1;
        // The year spinner's entries are Integers.
        final int year = ((Integer) ((Spinner) mFields.elementAt(4)).getSelectedItem()).intValue();
        final EditText numberField = (EditText) mFields.elementAt(2);
        if (!PaymentUtils.isValidCreditCardNumber(number) || !PaymentUtils.creditCardNumberMatchesType(number, type)) {
            numberField.setError(getString(R.string.opl_card_number_invalid));
            numberField.requestFocus();
        } else if (PaymentUtils.isExpired(month, year)) {
            // The expiry error is shown on the number field too.
            numberField.setError(getString(R.string.opl_card_expired));
        } else {
            mLastStep = PurchaseController.OPL_STEP_NEW_PAYMENT_METHOD;
            mPurchaseController.addNewCreditCard(type == null ? null : type.getTypeKey(), text(1), number, month, year, taskCallback());
        }
    }

    /**
     * Refuses the form, with a message on the first blank one, unless the fields at these indexes
     * are filled.
     */
    private boolean checkRequired(int[] indexes) {
        // Indexes are checked in the order given, and the first blank one gets the error and the
        // focus.
        for (int i = 0; i < indexes.length; i++) {
            if (text(indexes[i]).length() == 0) {
                final EditText field = (EditText) mFields.elementAt(indexes[i]);
                field.setError(getString(R.string.opl_field_required));
                field.requestFocus();
                return false;
            }
        }
        return true;
    }

    private String text(int index) {
        // Trimmed, so a field holding only spaces counts as blank in checkRequired.
        return ((EditText) mFields.elementAt(index)).getText().toString().trim();
    }

    /**
     * The element of choices checked in the index'th radio group of the step, or null.
     */
    private Object checked(int index, Vector choices) {
        // An index past the groups present, such as an absent option group, gives null.
        if (mFields.size() <= index) {
            return null;
        }
        final RadioGroup group = (RadioGroup) mFields.elementAt(index);
        // With nothing checked, the id is -1, findViewById gives null and indexOfChild gives -1.
        // Buttons were added in the order of choices, so a child position is also a choices index.
        final int position = group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
        return position < 0 ? null : choices.elementAt(position);
    }

    // ---- the province, city and district of a Chinese address

    private static final String CHINA = "CN";

    /**
     * A button, shown while the country is China, that picks the province, then the city, then the
     * district from the server's lists.
     */
    private void addProvinceCityDistrictPicker(EditText country) {
        final Button pick = addButton(R.string.opl_address_pick_province, new View.OnClickListener() {
            public void onClick(View v) {
                // The picker button lies one level deeper than the step button, under the step
                // root. The three picks are cleared so every tap starts again from the provinces.
                mStepView = (View) v.getParent().getParent().getParent();
                mFields = (Vector) mStepView.getTag();
                mProvince = null;
                mCity = null;
                mDistrict = null;
                // Null province and city ask for the list of provinces.
                mPurchaseController.getProvinceCityDistrictList(null, null, PurchaseActivity.this, taskCallback());
            }
        });
        // Hidden until the country field reads CN.
        pick.setVisibility(View.GONE);
        country.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable text) {
                pick.setVisibility(CHINA.equals(text.toString().trim()) ? View.VISIBLE : View.GONE);
            }

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        });
    }

    /**
     * The provinces, the cities of the picked province or the districts of the picked city: the
     * user picks one; with the district the form's state and city are filled.
     */
    public void onProvinceCityDistrictReceived(final Vector provinceCityDistricts) {
        // Each element is taken to be a String name.
        final String[] names = (String[]) provinceCityDistricts.toArray(new String[provinceCityDistricts.size()]);
        new android.app.AlertDialog.Builder(this).setTitle(R.string.opl_address_pick_province)
                .setItems(names, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // A pick fills the first empty level. A province pick asks for its cities,
                        // and a city pick asks for that city's districts. The district pick ends
                        // it by writing the city into field 3 and the province into the state
                        // field 4.
                        if (mProvince == null) {
                            mProvince = names[which];
                        } else if (mCity == null) {
                            mCity = names[which];
                        } else {
                            mDistrict = names[which];
                            ((EditText) mFields.elementAt(3)).setText(mCity);
                            ((EditText) mFields.elementAt(4)).setText(mProvince);
                            return;
                        }
                        mPurchaseController.getProvinceCityDistrictList(mProvince, mCity, PurchaseActivity.this, taskCallback());
                    }
                }).show();
    }

    // ---- building the views

    private View stepView(String title, int buttonResId) {
        // Each step view gets a fresh mFields, stored as its tag so onClick can recover it from
        // the clicked button.
        mStepView = getLayoutInflater().inflate(R.layout.opl_step, null);
        mFields = new Vector();
        mStepView.setTag(mFields);
        ((TextView) mStepView.findViewById(R.id.opl_step_title)).setText(title);
        final Button button = (Button) mStepView.findViewById(R.id.opl_step_button);
        button.setText(buttonResId);
        button.setOnClickListener(this);
        return mStepView;
    }

    /**
     * Adds to the body of mStepView, so every add helper must follow the stepView call for the
     * same view.
     */
    private void add(View view) {
        ((ViewGroup) mStepView.findViewById(R.id.opl_step_body)).addView(view,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView addText(String text) {
        final TextView view = new TextView(this);
        view.setText(text);
        add(view);
        return view;
    }

    private EditText addField(int hintResId, String value) {
        final EditText field = new EditText(this);
        field.setHint(hintResId);
        field.setSingleLine();
        field.setText(value);
        add(field);
        // Only fields, spinners and radio groups enter mFields; text, checkboxes and buttons do
        // not.
        mFields.addElement(field);
        return field;
    }

    private Spinner addSpinner(Object[] values, int selected) {
        final Spinner spinner = new Spinner(this);
        final ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // A negative selection, such as a failed indexOf, becomes the first entry.
        spinner.setSelection(Math.max(0, selected));
        add(spinner);
        mFields.addElement(spinner);
        return spinner;
    }

    private CheckBox addCheckBox(String text, boolean checked) {
        final CheckBox box = new CheckBox(this);
        box.setText(text);
        box.setChecked(checked);
        add(box);
        return box;
    }

    private Button addButton(int textResId, View.OnClickListener listener) {
        final Button button = new Button(this);
        button.setText(textResId);
        button.setOnClickListener(listener);
        add(button);
        return button;
    }

    /**
     * A row for a saved address or card; choosing it sets it on the purchase.
     */
    private void addChoice(String text, final Object choice, final int step) {
        final Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Set before the request, so the reply continues from this selection step.
                mLastStep = step;
                // The type of the choice tells a card from an address.
                if (choice instanceof PaymentMethod) {
                    mPurchaseController.setPaymentMethod((PaymentMethod) choice, taskCallback());
                } else {
                    mPurchaseController.setAddress((Address) choice, step == PurchaseController.OPL_STEP_SHIPPING_ADDRESS_SELECTION
                            ? PurchaseController.AddressType.SHIPPING : PurchaseController.AddressType.BILLING, taskCallback());
                }
            }
        });
        add(button);
    }

    /**
     * One radio button per speed or shipping option, the selected one checked.
     */
    private void addRadioGroup(Vector choices, Object selected) {
        final RadioGroup group = new RadioGroup(this);
        for (int i = 0; i < choices.size(); i++) {
            final Object choice = choices.elementAt(i);
            final RadioButton button = new RadioButton(this);
            // Each button needs an id for group.check and getCheckedRadioButtonId to work.
            button.setId(View.generateViewId());
            button.setText(choice instanceof ShippingSpeed ? ((ShippingSpeed) choice).getShipSpeedText()
                                                           : ((ShippingOption) choice).getShipSplitPreferenceText());
            group.addView(button);
            // Matched by identity with the controller's selection.
            if (choice == selected) {
                group.check(button.getId());
            }
        }
        add(group);
        mFields.addElement(group);
    }

    /**
     * A chosen element of the review, and a Change button that shows the step for it (none for
     * step -1).
     */
    private void addChange(int labelResId, String text, final int step) {
        addText(getString(labelResId) + "\n" + (text == null ? "" : text));
        // A negative step means the element is shown without a Change button.
        if (step >= 0) {
            addButton(R.string.opl_review_change, new View.OnClickListener() {
                public void onClick(View v) {
                    showStep(step);
                }
            });
        }
    }

    private String formatAddress(Address a) {
        if (a == null) {
            return null;
        }
        final String street = Util.isEmpty(a.getAddress2()) ? a.getAddress1() : a.getAddress1() + ", " + a.getAddress2();
        // The format comes from the country code and is filled with name, street, city, state
        // (blank if null), zip and country name, falling back to the code.
        return String.format(Platform.Factory.getInstance().getResources().getAddressFormat(a.getCountryCode()),
                a.getName(), street, a.getCity(), a.getState() == null ? "" : a.getState(), a.getZip(),
                a.getCountry() == null ? a.getCountryCode() : a.getCountry());
    }

    private String formatPaymentMethod(PaymentMethod m) {
        // Null stays null, and addChange prints it as an empty line.
        if (m == null) {
            return null;
        }
        return m.getIssuer() + " " + m.getNumber() + " "
                + getString(R.string.payment_format_credit_card_expiration_date_addreviated, m.getMonth(), m.getYear());
    }
}
