/*
 * Shows the cart from the shared CartController. In onStart the screen subscribes and asks for the
 * cart behind a cancellable spinner, and in onStop it unsubscribes. Each onCartReceived rebuilds
 * the whole screen from the delivered CartItems: the subtotal line, the checkout button's state,
 * one row per item split between the cart list and the saved list, and the joined messages. Row
 * controls call modifyCart with a new quantity, or with 0 for Remove, and any cart delivered later
 * is drawn the same way. Errors from any cart call are shown as an alert.
 */
package com.amazon.mShop.android.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TaskCallbackFactory;
import com.amazon.mShop.android.opl.PurchaseActivity;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.cart.CartController;
import com.amazon.mShop.control.cart.CartSubscriber;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.CartItem;
import com.amazon.rio.j2me.client.services.mShop.CartItems;

import java.util.Vector;

/**
 * The shopping cart: its items with title, price and quantity, which can be changed or removed,
 * the items saved for later, the subtotal, and Proceed to checkout, which checks the cart out in
 * PurchaseActivity (asking a signed-out user to sign in first). The cart is loaded each time the
 * screen starts.
 */
public class CartActivity extends AmazonActivity implements CartSubscriber, View.OnClickListener {

    /**
     * The least number of quantity choices a row offers; a larger current quantity widens the list
     * so that it still appears.
     */
    private static final int MAX_QUANTITY_CHOICE = 10;

    private TaskCallbackFactory mTaskCallbackFactory;

    private TextView mSubtotal;
    private TextView mMessages;
    private View mCheckoutButton;
    private LinearLayout mItems;
    private View mSavedItemsHeader;
    private LinearLayout mSavedItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.cart_title);
        mTaskCallbackFactory = new TaskCallbackFactory(this);
        final View view = getLayoutInflater().inflate(R.layout.cart, null);
        mSubtotal = (TextView) view.findViewById(R.id.cart_subtotal);
        mMessages = (TextView) view.findViewById(R.id.cart_messages);
        mCheckoutButton = view.findViewById(R.id.cart_proceed_to_checkout_button);
        mItems = (LinearLayout) view.findViewById(R.id.cart_items);
        mSavedItemsHeader = view.findViewById(R.id.cart_saved_items_header);
        mSavedItems = (LinearLayout) view.findViewById(R.id.cart_saved_items);
        mCheckoutButton.setOnClickListener(this);
        // Checkout stays disabled until a delivered cart holds at least one item.
        mCheckoutButton.setEnabled(false);
        setRootView(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        final CartController cart = CartController.getInstance();
        // Subscribing before the request lets the reply reach this screen, and passing the
        // controller as the Cancellable means that cancelling the spinner cancels the cart call.
        cart.addCartSubscriber(this);
        cart.cart(mTaskCallbackFactory.getTaskCallback(cart, R.string.cart_loading));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once unsubscribed, a stopped screen no longer redraws on cart replies.
        CartController.getInstance().removeCartSubscriber(this);
    }

    /**
     * Proceed to checkout.
     */
    public void onClick(View v) {
        startActivity(new Intent(this, PurchaseActivity.class));
    }

    public void onCartReceived(CartItems cart) {
        final CartController controller = CartController.getInstance();
        final int count = controller.getCartTotalQuantity();
        // An empty cart shows only the empty text; otherwise the count and the server's subtotal
        // string fill the subtotal format.
        mSubtotal.setText(count == 0 ? getString(R.string.cart_empty)
                                     : getString(R.string.cart_subtotal, Integer.valueOf(count), cart.getSubtotal()));
        mCheckoutButton.setEnabled(count > 0);
        final StringBuffer messages = new StringBuffer();
        appendMessages(messages, cart.getMessages());
        // Both lists are cleared first, so each delivery replaces the rows instead of adding to
        // them.
        mItems.removeAllViews();
        mSavedItems.removeAllViews();
        final Vector items = cart.getCartItem();
        // A null item vector gives no rows; each item's messages follow the cart-level ones in the
        // same buffer.
        for (int i = 0; items != null && i < items.size(); i++) {
            final CartItem item = (CartItem) items.elementAt(i);
            appendMessages(messages, item.getMessages());
            (item.getIsSavedItem() ? mSavedItems : mItems).addView(itemRow(item));
        }
        // The saved-items header shows only when at least one saved row was added.
        mSavedItemsHeader.setVisibility(mSavedItems.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        mMessages.setText(messages.toString());
        mMessages.setVisibility(messages.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public void onError(Exception e, ServiceCall sc) {
        UIUtils.alert(this, e);
    }

    private static void appendMessages(StringBuffer buffer, Vector messages) {
        // A newline goes before each message except the first in the buffer, so the joined text
        // never starts or ends with one, even across calls; a vector that Util.isEmpty reports
        // empty adds nothing.
        for (int i = 0; !Util.isEmpty(messages) && i < messages.size(); i++) {
            if (buffer.length() > 0) {
                buffer.append('\n');
            }
            buffer.append(messages.elementAt(i));
        }
    }

    /**
     * A row with the item's title and price, its quantity (a choice where the item's quantity
     * can change; saved items show none) and Remove.
     */
    private View itemRow(final CartItem item) {
        // Inflating against mItems without attaching gives the row LinearLayout params, and the
        // caller then adds it to either the cart list or the saved list.
        final View row = getLayoutInflater().inflate(R.layout.cart_item_row, mItems, false);
        ((TextView) row.findViewById(R.id.cart_item_title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.cart_item_price)).setText(item.getPrice());
        final Spinner quantity = (Spinner) row.findViewById(R.id.cart_item_quantity);
        if (item.getIsSavedItem()) {
            quantity.setVisibility(View.GONE);
        } else {
            // With quantity 3 the spinner lists 1 to 10, and with quantity 14 it lists 1 to 14, so
            // any current quantity of 1 or more is among the choices.
            final int choices = Math.max(MAX_QUANTITY_CHOICE, item.getQuantity());
            final String[] labels = new String[choices];
            for (int i = 0; i < choices; i++) {
                labels[i] = getString(R.string.cart_quantity, Integer.valueOf(i + 1));
            }
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, labels);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            quantity.setAdapter(adapter);
            // The position is the quantity minus one, because label i reads i + 1.
            quantity.setSelection(item.getQuantity() - 1);
            // Items whose quantity can't be edited still show it, disabled.
            quantity.setEnabled(item.getIsQuantityEditable());
            quantity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A spinner reports its current selection once it is laid out; this check
                    // skips that report and any reselection of the same quantity, so only a real
                    // change calls modifyCart.
                    if (position + 1 != item.getQuantity()) {
                        modifyCart(item, position + 1);
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        row.findViewById(R.id.cart_item_remove).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Remove is sent as a change to quantity 0.
                modifyCart(item, 0);
            }
        });
        return row;
    }

    private void modifyCart(CartItem item, int newQuantity) {
        final CartController cart = CartController.getInstance();
        // Each change gets its own spinner dialog, and cancelling that dialog cancels the
        // controller's call.
        cart.modifyCart(item, newQuantity, mTaskCallbackFactory.getTaskCallback(cart, R.string.cart_updating));
    }
}
