/*
 * Shows the full detail screen for one deal. The constructor inflates deal_view, hands the deal to
 * a DealController that keeps it and its thumbnail, and fills the screen with updateUI, which
 * leaves the price rows to DealPriceBlock. The image is requested whenever the view is attached to
 * a window and arrives through onImageReceived; detaching cancels both the controller and any cart
 * call. Tapping add-to-cart subscribes this view to the shared CartController and starts the add.
 * onCartReceived and onError both unsubscribe, and onCartReceived shows a dialog whose buttons
 * come back through onClick.
 */
package com.amazon.mShop.goldbox;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.AmazonAlertDialog;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TaskCallbackFactory;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.android.cart.CartActivity;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.Cancellable;
import com.amazon.mShop.control.TaskCallback;
import com.amazon.mShop.control.cart.CartController;
import com.amazon.mShop.control.cart.CartSubscriber;
import com.amazon.mShop.control.goldbox.DealController;
import com.amazon.mShop.control.goldbox.DealImageSubscriber;
import com.amazon.mShop.control.item.ClickStreamTag;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.CartItem;
import com.amazon.rio.j2me.client.services.mShop.CartItems;
import com.amazon.rio.j2me.client.services.mShop.Deal;

import java.util.List;
import java.util.Vector;

public class DealView extends ScrollView implements DealImageSubscriber, CartSubscriber, Cancellable, TitleProvider, DialogInterface.OnClickListener {
  final ImageView mImageView;
  final TextView mItemTitle;
  final TextView mItemDescription;
  final ViewGroup mItemDescriptionGroup;
  final DealPriceBlock mPriceBlock;
  final ViewGroup mAddToCartGroup;
  final TextView mAddToCartStatusMessage;
  final Button mAddToCartButton;
  /**
   * Used to forward to the product screen, to build the cart dialog and to launch the cart
   * activity.
   */
  final AmazonActivity mAmazonActivity;
  /**
   * Holds the deal; the listeners read it from here at click time rather than from the constructor
   * argument.
   */
  final DealController mDealController;

  public DealView(final AmazonActivity amazonActivity, Deal deal) {
    super(amazonActivity);
    mAmazonActivity = amazonActivity;
    // Created with this view as its subscriber, so image results and errors come back to
    // onImageReceived and onError.
    mDealController = new DealController(deal, this);

    // Inflated without a parent and added as the ScrollView's only child once updateUI has filled
    // it.
    View content = LayoutInflater.from(getContext()).inflate(R.layout.deal_view, null);
    mImageView = (ImageView)content.findViewById(R.id.deal_image);
    mItemTitle = (TextView)content.findViewById(R.id.item_title);
    mPriceBlock = (DealPriceBlock)content.findViewById(R.id.goldbox_price_block);
    mItemDescriptionGroup = (ViewGroup)content.findViewById(R.id.item_description_group);
    mItemDescription = (TextView)content.findViewById(R.id.item_description);
    mAddToCartGroup = (ViewGroup)content.findViewById(R.id.deal_cart_box);
    mAddToCartStatusMessage = (TextView)content.findViewById(R.id.deal_cart_status_message);
    mAddToCartButton = (Button)content.findViewById(R.id.deal_cart_add_button);

    // Configure click listeners
    mItemTitle.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        Deal deal = mDealController.getDeal();
        ProductController productController = new ProductController(deal);
        // The thumbnail is passed on only once it has loaded, so the product screen can show it at
        // once.
        if(mDealController.getThumbnail() != null) {
          productController.setThumbnail(mDealController.getThumbnail());
        }
        amazonActivity.forward(productController);
      }
    });

    mAddToCartButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        Deal deal = mDealController.getDeal();
        CartController cart = CartController.getInstance();
        // While a cart call is running, a tap does nothing, so a second tap cannot start a second
        // add.
        if (cart.hasServiceCallRunning()) return;

        // Subscribing comes before addToCart so that the response reaches onCartReceived or
        // onError.
        cart.addCartSubscriber(DealView.this);

        String asin = deal.getAsin();
        String offerId = deal.getOfferId();
        String dealId = deal.getDealId();
        String clickStreamOrigin = ClickStreamTag.ORIGIN_GBDOTD.getTag();

        TaskCallback taskCallback = new TaskCallbackFactory(amazonActivity).getTaskCallback(DealView.this, R.string.cart_adding_to_cart);
        cart.addToCart(asin, offerId, null, null, dealId, clickStreamOrigin, taskCallback);
      }
    });

    updateUI(deal);
    addView(content);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The image is requested each time the view is attached, not once at construction.
    mDealController.requestImage();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    mDealController.cancel();
    // Through cancel this also unsubscribes and stops the shared CartController's call.
    cancel();
  }

  /**
   * Sets up the image view with the given thumbnail data.
   * @param thumbnail
   */
  private void setThumbnail(byte[] thumbnail) {
    // A null or empty image leaves the current bitmap in place.
    if (thumbnail != null && thumbnail.length > 0) {
      Bitmap bitmap = BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length);
      mImageView.setImageBitmap(bitmap);
    }
  }

  public void updateUI(Deal deal) {
    // Update the thumbnail
    setThumbnail(deal.getImage());

    // Update the static content.
    mItemTitle.setText(deal.getTitle());

    mPriceBlock.update(deal);

    // Only a null description hides the group; an empty string still shows it.
    if (deal.getDesc() != null) {
      mItemDescriptionGroup.setVisibility(View.VISIBLE);
      mItemDescription.setText(deal.getDesc());
    } else {
      mItemDescriptionGroup.setVisibility(View.GONE);
    }

    // When shown, the cart box always carries the same fixed status message.
    if (shouldShowCartButton()) {
      mAddToCartGroup.setVisibility(VISIBLE);

      String statusMessage = getResources().getString(R.string.goldbox_check_out_before_we_run_out);
      mAddToCartStatusMessage.setText(statusMessage);

    } else {
      mAddToCartGroup.setVisibility(GONE);
    }
  }

  /**
   * The cart is offered only if every check passes: not redeemed, not sold out, started, not
   * ended, and both ASIN and offer ID are present. For example, msToStart 0 with msToEnd 5000
   * passes the timing check, while msToStart 1 or msToEnd -1 hides the cart; a null time is not
   * counted against it.
   */
  private boolean shouldShowCartButton() {
    Deal deal = mDealController.getDeal();
    boolean shouldShow = true;

    // If the deal has been bought, don't show cart.
    if (deal.getIsRedeemedToCustomer() != null && deal.getIsRedeemedToCustomer()) {
      shouldShow = false;
    }

    // If SO, don't show cart.
    if (deal.getIsSoldOut() != null && deal.getIsSoldOut()) {
      shouldShow = false;
    }

    // If too early or too late, don't show cart.
    if ((deal.getMsToStart() != null && deal.getMsToStart().intValue() > 0)
      || (deal.getMsToEnd() != null && deal.getMsToEnd().intValue() < 0)) {
      shouldShow = false;
    }

    // If we needed the ofid or asin, don't show cart if they weren't there.
    shouldShow = shouldShow && deal.getAsin() != null && deal.getOfferId() != null;

    return shouldShow;
  }

  ///////////////////
  // DealImageSubscriber
  ///////////////////
  public void onImageReceived(byte[] thumbnail) {
    setThumbnail(thumbnail);
  }

  /**
   * Failures from both the image request and the cart call arrive here; each shows an alert and
   * drops the cart subscription.
   */
  public void onError(Exception e, ServiceCall sc) {
    UIUtils.alert(getContext(), e);
    CartController.getInstance().removeCartSubscriber(this);
  }

  /////////////////////
  // CartSubscriber
  /////////////////////

  public void onCartReceived(CartItems cart) {
    // The subscription is dropped first. The dialog title is set only if some returned cart item's
    // ASIN equals the deal's ASIN; otherwise the dialog has no title.
    CartController.getInstance().removeCartSubscriber(this);
    boolean wasAdded = false;
    List<CartItem> cartItems;
    cartItems = cart.getCartItem();
    for (CartItem cartItem : cartItems) {
        if(cartItem.getAsin().equals(mDealController.getDeal().getAsin())) {
          wasAdded = true;
        }
    }

    String dialogTitle = null;

    if (wasAdded) {
      dialogTitle = getContext().getString(R.string.cart_added_to_cart);
    }

    // The server messages are copied into an array and joined with newlines; with no messages the
    // dialog body stays null.
    Vector<String> messages = cart.getMessages();
    String[] messageArray = new String[messages.size()];

    for(int i = 0; i < messages.size(); i++) {
        messageArray[i] = messages.elementAt(i);
    }

    String dialogMessage = null;
    if (!Util.isEmpty(messages)) {
      dialogMessage = Util.join(messageArray, "\n");
    }

    AmazonAlertDialog.Builder builder = new AmazonAlertDialog.Builder(mAmazonActivity);
    builder.setTitle(dialogTitle);
    builder.setMessage(dialogMessage);
    // Both buttons report to this view's onClick below.
    builder.setPositiveButton(R.string.cart_go_to_shopping_cart_button_dialog, this);
    builder.setNegativeButton(R.string.cart_continue_shopping_button_dialog, this);

    AmazonAlertDialog alert = builder.create();
    alert.show();
  }

  public void cancel() {
    CartController cc = CartController.getInstance();
    cc.removeCartSubscriber(this);
    // This cancels the singleton's current call, whichever view started it.
    cc.cancel();
  }

  ////////////////////////
  // DialogInterface.OnClickListener
  ////////////////////////

  public void onClick(DialogInterface dialog, int which) {
    // The positive button opens CartActivity before closing the dialog; any button other than
    // positive or negative is only logged.
    if (which == DialogInterface.BUTTON_POSITIVE) {
      // Go to cart
      AmazonActivity.startAmazonActivity(mAmazonActivity, CartActivity.class);
      dialog.dismiss();
    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
      // Keep Shopping
      dialog.dismiss();
    } else {
      Log.e("Amazon.AddDealToCartAction", "Unexpected button click with which=" + which);
    }
  }

  public String getTitle() {
    return "";
  }
}
