/*
 * Renders a product detail page inside a scroll view from the state held by a ProductController,
 * and updates it as that controller reports changes. The layout is inflated once, when the first
 * push completes; after that, updateUI refreshes the details sections and the main image, and
 * child views are looked up lazily and cached in fields so later passes reuse them. An inner
 * product subscriber reruns those updates as data arrives and starts a similar-items request once
 * the product call completes. It also sends sign-in, age-gate and date-of-birth errors to a
 * sign-in flow, a confirmation dialog or an age view. The dialog, sign-in and
 * SimilaritiesSubscriber callbacks here either retry the request, pop to the root view, or rebuild
 * the similar-items gallery.
 */
package com.amazon.mShop.details;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.AmazonAlertDialog;
import com.amazon.mShop.android.AmazonBrandedWebView;
import com.amazon.mShop.android.DelayedInitView;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.Stars;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.android.account.AgeVerificationView;
import com.amazon.mShop.android.details.BuyBoxView;
import com.amazon.mShop.android.details.FriendAppProxy;
import com.amazon.mShop.android.details.ItemViewUtils;
import com.amazon.mShop.android.details.MarketPlaceAction;
import com.amazon.mShop.android.details.ProductImagesView;
import com.amazon.mShop.android.details.ProductMoreDetailsAdapter;
import com.amazon.mShop.android.details.ProductSubscriberBase;
import com.amazon.mShop.android.details.ReviewsAdapter;
import com.amazon.mShop.android.details.ReviewsHistogram;
import com.amazon.mShop.android.details.SimilarItemView;
import com.amazon.mShop.android.details.TitleBlockView;
import com.amazon.mShop.android.details.VariationsAdapter;
import com.amazon.mShop.android.net.PageMetricsObserver;
import com.amazon.mShop.android.util.ConfigUtils;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.item.BuyBoxController;
import com.amazon.mShop.control.item.ClickStreamTag;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.control.item.ProductSubscriber;
import com.amazon.mShop.control.similarities.SimilaritiesController;
import com.amazon.mShop.control.similarities.SimilaritiesSubscriber;
import com.amazon.mShop.model.auth.UserSubscriber;
import com.amazon.mShop.student.details.TradeInBox;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.ApplicationException;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.CustomerReviewsInfo;
import com.amazon.rio.j2me.client.services.mShop.ExtraProductInfo;
import com.amazon.rio.j2me.client.services.mShop.HyperText;
import com.amazon.rio.j2me.client.services.mShop.KeyValuePair;
import com.amazon.rio.j2me.client.services.mShop.MerchantInfo;
import com.amazon.rio.j2me.client.services.mShop.ProductWarning;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;
import com.amazon.rio.j2me.client.services.mShop.SimilarItemsResponse;

import java.util.List;
import java.util.Vector;

/**
 * Represents the Product Details view.  This view simply displays the
 * current {@link ProductController}.
 *
 */
public class ProductDetailsView extends ScrollView implements
        TitleProvider, DelayedInitView, DialogInterface.OnClickListener,
        DialogInterface.OnCancelListener, UserSubscriber.Callback, SimilaritiesSubscriber {

    /**
     * Host activity, used to push follow-on views, read resources, start sign-in and show dialogs.
     */
    private final AmazonActivity mAmazonActivity;
    /**
     * Supplies every value this view shows. The view subscribes to it after the first completed
     * push and unsubscribes on detach.
     */
    private ProductController mProductController;

    /**
     * Makes onPushViewCompleted inflate and subscribe only once, so pushing the same view again
     * does not add a second copy of the layout or a second subscription.
     */
    private boolean mInitialized = false;

    /**
     * These view fields start null and are filled on first use, either by findViewById or by
     * inflating a ViewStub. A null field means that section has not been looked up yet, and
     * several branches below test for that.
     */
    private ImageView mImageView;
    private TitleBlockView mTitlePriceBlock;
    private ViewGroup mWhyHidePriceBlock;
    private ViewGroup mAvailBlock;
    private BuyBoxView mBuyBox;
    private ViewGroup mNewAndUsedGroup;
    private ViewGroup mReviewsRow;
    private ViewGroup mShareProductGroup;
    private Button mVariationsButton;
    private Button mShareProductButton;
    private ViewGroup mWarningBlock;
    private Button mNewAndUsedView;
    private Stars mStars;
    private ReviewsHistogram mHistogram;
    private ViewGroup mSimilaritiesGallery;
    private TextView mSimilarItemsTitle;
    private TradeInBox mTradeInBox;
    /**
     * Created again on every completed push, even when the layout already exists. It is null until
     * the first push, and is finished either by onComplete after a successful call or by
     * onCancelled on error or detach.
     */
    private PageMetricsObserver mPageMetricsObserver;

    /**
     * Created in the constructor with this view as its subscriber, so similar-items results come
     * back through onDatasetInfoReceived and onImageReceived.
     */
    private SimilaritiesController mSimilaritiesController;

    /**
     * The image array last shown. updateImage compares it by reference, so decoding is skipped
     * while the controller keeps returning the same array.
     */
    private byte[] mEncodedImageBytes;

    /**
     * Stays null until the product reports at least one image, so updateImage keeps checking on
     * each call until a listener can be attached.
     */
    private View.OnClickListener mImageClickListener;

    /**
     * Attached to the title and price block, and pushes the more-details list for the current
     * controller.
     */
    private View.OnClickListener moreDetailsClickListener =
        new View.OnClickListener(){
            public void onClick(View v) {
                mAmazonActivity.pushView(ProductMoreDetailsAdapter.getProductMoreDetailsListView(
                        mAmazonActivity, mProductController));
            }
        };

    /**
     * The constructor does not build any views. Inflation waits for onPushViewCompleted, which the
     * DelayedInitView contract calls after the view is on screen.
     */
    public ProductDetailsView(AmazonActivity activity, ProductController productController) {
        super(activity);
        mAmazonActivity = activity;
        mProductController = productController;
        mSimilaritiesController = new SimilaritiesController(this);
    }

    @Override
    public void onPushViewCompleted() {
        // A new observer is started on every push, so timing covers each appearance of the page
        // and not only the first one.
        mPageMetricsObserver = PageMetricsObserver.start("ProductDetail");
        if (!mInitialized) {
            LayoutInflater factory = LayoutInflater.from(getContext());
            View productDetailsView = factory.inflate(R.layout.product_details, null);
            addView(productDetailsView);
            // The loading state is chosen when a variation child must be picked, when the
            // click-stream origin is one of the four listed, or when the black-curtain flag is
            // set. Otherwise the page renders in full. For example, a product opened from the
            // wishlist renders as loading until the subscriber's callbacks refresh it.
            if (!mProductController.mustSelectVariationChild() &&
                	    mProductController.getClickStreamTag() != ClickStreamTag.ORIGIN_CART &&
                	    mProductController.getClickStreamTag() != ClickStreamTag.ORIGIN_GBDOTD &&
                	    mProductController.getClickStreamTag() != ClickStreamTag.ORIGIN_REMEMBERS &&
                	    mProductController.getClickStreamTag() != ClickStreamTag.ORIGIN_WISHLIST &&
                	    !mProductController.getBlackCurtain()) {
                updateUI(false);
            } else {
                updateUI(true);
            }

            // The thumbnail size must be read before subscribing, because the controller is given
            // it along with the similar-items flag.
            int similarItemImageDimension =
                mAmazonActivity.getResources().getDimensionPixelSize(
                        R.dimen.product_detals_similar_item_max_image_dimension);

            // Similar items are enabled only while subscribing.
            mProductController.setEnableSimilarItems(true);
            mProductController.setSimilarItemDimension(similarItemImageDimension);
            // Order matters here. The dimension and the enable flag are set before addSubscriber,
            // and the flag is cleared right after, so any later use of the controller sees it
            // disabled.
            mProductController.addSubscriber(mProductSubscriber);
            mProductController.setEnableSimilarItems(false);
            // Set last, only after the layout has been added and the subscription made.
            mInitialized = true;
        }
    }

    /**
     * Uses the product title once the controller has one. When it is null or empty, a generic page
     * title from resources is used instead.
     */
    public String getTitle() {
        String title = mProductController.getTitle();
        if (Util.isEmpty(title)) {
            title = getResources().getString(R.string.product_details);
        }
        return title;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // If we were destroyed and our metrics observer has not yet finished,
        // cancel it and let it log the data collected so far anyway. A view detached before its
        // push completed has no observer yet.
        if (mPageMetricsObserver != null && !mPageMetricsObserver.isFinished()) {
            mPageMetricsObserver.onCancelled();
        }

        // Unsubscribing keeps later controller callbacks from updating a detached view. The
        // pending black-curtain call and any similar-items request are cancelled as well.
        mProductController.removeSubscriber(mProductSubscriber);
        mProductController.cancelBlackCurtainServiceCall();
        if (mSimilaritiesController != null) {
            mSimilaritiesController.cancel();
        }
    }

    /**
     * Updates the view's display from the latest data.
     */
    private void updateUI(boolean isLoading) {
        // Details are refreshed before the image. The loading flag only affects the variations
        // button and the buy box.
        updateDetails(isLoading);
        updateImage();
    }

    // Listeners to select various views
    private View.OnClickListener mReviewsClickListener;
    /**
     * Each listener getter creates its listener on first use and then returns the same instance,
     * so repeated updates attach the same object.
     */
    private View.OnClickListener getReviewsListener() {
        if (mReviewsClickListener == null) {
            mReviewsClickListener = new View.OnClickListener() {
                public void onClick(View arg0) {
                    mAmazonActivity.pushView(ReviewsAdapter.getReviewsListView(mAmazonActivity,
                            mProductController));
                }
            };
        }
        return mReviewsClickListener;
    }

    private View.OnClickListener mMarketplaceClickListener;
    private View.OnClickListener getMarketplaceListener() {
        if (mMarketplaceClickListener == null) {
            // MarketPlaceAction is itself the click listener for the new-and-used button.
            mMarketplaceClickListener = new MarketPlaceAction(mAmazonActivity, mProductController);
        }
        return mMarketplaceClickListener;
    }

    private View.OnClickListener mShareProductClickListener;
    private View.OnClickListener getShareProductClickListener() {
        if (mShareProductClickListener == null) {
            mShareProductClickListener = new View.OnClickListener() {
                public void onClick(View v) {
                    // Builds a plain-text share message of three lines: the heading, the product
                    // title, and a URL formed from the ASIN. It then offers it through a system
                    // chooser titled with the share string, with the email subject passed as
                    // EXTRA_SUBJECT.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    String heading = getContext().getResources().
                            getString(R.string.sharing_sms_heading);
                    String url = getContext().getResources().
                            getString(R.string.sharing_sms_url, mProductController.getAsin());
                    String subject  = getContext().getResources().
                            getString(R.string.sharing_email_subject);
                    String title = getContext().getResources().getString(R.string.sharing_share);

                    StringBuffer msg = new StringBuffer(heading);
                    msg.append("\n");
                    msg.append(mProductController.getTitle());
                    msg.append("\n");
                    msg.append(url);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, msg.toString());

                    getContext().startActivity(Intent.createChooser(shareIntent, title));
                }
            };
        }
        return mShareProductClickListener;
    }

    private View.OnClickListener mVariationsClickListener;
    private View.OnClickListener getVariationsListener() {
        if (mVariationsClickListener == null) {
            mVariationsClickListener = new View.OnClickListener() {
                public void onClick(View arg0) {
                    mAmazonActivity.pushView(VariationsAdapter.getVariationsListView(mAmazonActivity,
                            mProductController));
                }
            };
        }
        return mVariationsClickListener;
    }

    private View.OnClickListener mTradeInTermsClickListener;
    /**
     * Opens the trade-in terms page from resource strings in a branded web view.
     */
    private View.OnClickListener getTradeInTermsListener() {
        if (mTradeInTermsClickListener == null) {
            mTradeInTermsClickListener = new View.OnClickListener() {
                public void onClick(View arg0) {
                    Resources res = getResources();
                    String url = res.getString(R.string.trade_in_terms_url);
                    String title = res.getString(R.string.dp_trade_in_terms_title);
                    mAmazonActivity.pushView(
                            new AmazonBrandedWebView(mAmazonActivity, url, title));
                }
            };
        }
        return mTradeInTermsClickListener;
    }

    /**
     * A reused placeholder with every star count set to zero. It is passed to the histogram when
     * no reviews info is available, so the histogram shows empty bars.
     */
    private CustomerReviewsInfo mReviewsInfoEmpty = null;

    /**
     * Updates the reviews histogram.
     * @param reviewsInfo
     */
    private void updateHistogram(CustomerReviewsInfo reviewsInfo) {
        // The histogram stub is looked up inside mReviewsRow, so updateDetails must assign
        // mReviewsRow before this method runs. The stub is inflated once, and later calls reuse
        // the inflated view.
        if (mHistogram == null) {
            ViewStub histogramStub =
                (ViewStub) mReviewsRow.findViewById(R.id.product_details_reviews_histogram_stub);
            mHistogram = (ReviewsHistogram) histogramStub.inflate();
        }
        if (reviewsInfo == null) {
            if (mReviewsInfoEmpty == null) {
                mReviewsInfoEmpty = new CustomerReviewsInfo();
            }

            // All five counts are reset on every call because the same placeholder object is
            // reused.
            mReviewsInfoEmpty.setOneStarCount(0);
            mReviewsInfoEmpty.setTwoStarCount(0);
            mReviewsInfoEmpty.setThreeStarCount(0);
            mReviewsInfoEmpty.setFourStarCount(0);
            mReviewsInfoEmpty.setFiveStarCount(0);

            mHistogram.update(mReviewsInfoEmpty);
        } else {
            mHistogram.update(reviewsInfo);
        }
    }

    /**
     * Set after the similar items in the product response are drawn, so later product updates do
     * not rebuild the gallery from that response again.
     */
    private boolean mSimilarItemsRendered = false;

    /**
     * Updates the dynamic content within the Product Details scroll
     * view.
     */
    private void updateDetails(boolean isLoading) {
        // Either value can be null while the product is still loading, and each section below
        // handles that case itself.
        BasicProductInfo basicProduct = mProductController.getBasicProduct();
        BasicOfferListing basicOffer = mProductController.getBasicOffer();

        updateTitleAndPriceBlock();

        // The button and its group are looked up together once. The marketplace listener is
        // attached at that point, and enabling is toggled on later passes.
        if (mNewAndUsedView == null) {
            mNewAndUsedView = (Button) findViewById(R.id.item_used_and_new);
            mNewAndUsedView.setOnClickListener(getMarketplaceListener());

            mNewAndUsedGroup = (ViewGroup) findViewById(R.id.new_and_used_group);
        }

        // A config flag hides the whole group. When the group is shown, the label falls back to a
        // generic string if getNewAndUsed returns null, and the button is enabled, focusable and
        // clickable only when the controller reports marketplace offers.
        if (ConfigUtils.isEnabled(getContext(), R.string.config_hasMarketplaceOffers)) {
            mNewAndUsedGroup.setVisibility(View.VISIBLE);
            String newAndUsed = ItemViewUtils.getNewAndUsed(basicProduct, basicOffer, getContext());
            if (newAndUsed != null) {
                mNewAndUsedView.setText(newAndUsed);
            } else {
                mNewAndUsedView.setText(R.string.dp_new_and_used);
            }

            if(mProductController.hasMarketPlaceOffers()) {
                mNewAndUsedView.setEnabled(true);
                mNewAndUsedView.setFocusable(true);
                mNewAndUsedView.setClickable(true);
            } else {
                mNewAndUsedView.setEnabled(false);
                mNewAndUsedView.setFocusable(false);
                mNewAndUsedView.setClickable(false);
            }
        } else {
            mNewAndUsedGroup.setVisibility(View.GONE);
        }

        // reviews row
        if (mReviewsRow == null) {
            // Tapping the row opens the reviews list. The row is enabled only when the review
            // count below is positive.
            mReviewsRow = (ViewGroup) findViewById(R.id.product_details_reviews_row);
            mReviewsRow.setOnClickListener(getReviewsListener());
        }

        // set reviews
        Integer rating = null;
        int count = 0;
        CustomerReviewsInfo reviewsInfo = null;
        // The rating and count both come from the basic product, and reviews info is fetched only
        // when a rating exists. For example, a null rating with a count of 5 leaves reviewsInfo
        // null, so the histogram gets the zeroed placeholder.
        if ( basicProduct != null ) {
            rating = basicProduct.getAverageOverallRating();
            count = basicProduct.getCustomerReviewsCount();
            if ( rating != null ) {
                ExtraProductInfo extraProduct = mProductController.getExtraProduct();
                if ( extraProduct != null ) {
                    reviewsInfo = extraProduct.getCustomerReviewsInfo();
                }
            }
        }
        if ( rating != null ) { // display the rating
            if ( mStars == null ) {
                mStars = (Stars)mReviewsRow.findViewById(R.id.item_rating);
            }
            mStars.setRating(rating);
        } else if ( mStars != null ) { // remove reviews if not the first time through here
            mStars.setRating(null);
        }
        final TextView reviewsCountLabel = (TextView)findViewById(R.id.product_details_reviews_count);
        // The count stays 0 when there is no basic product, so the label then shows zero reviews.
        reviewsCountLabel.setText(getResources().getString(R.string.customer_reviews_count,
                new Integer(count)));

        if (count > 0) {
            // The histogram is inflated only on the first pass where the count is positive. When
            // the count is zero, only the row's enabled, clickable and focusable states change.
            updateHistogram(reviewsInfo);
            mReviewsRow.setEnabled(true);
            mReviewsRow.setClickable(true);
            mReviewsRow.setFocusable(true);
        } else {
            mReviewsRow.setEnabled(false);
            mReviewsRow.setClickable(false);
            mReviewsRow.setFocusable(false);
        }

        // Share this product row
        if (mShareProductGroup == null) {
            // The share button's listener is attached once, together with the lookup.
            mShareProductGroup = (ViewGroup) findViewById(R.id.share_product_group);
            mShareProductButton = (Button) findViewById(R.id.share_product_button);
            mShareProductButton.setOnClickListener(getShareProductClickListener());
        }

        if (!ConfigUtils.isEnabled(getContext(), R.string.config_hasSharingProduct)) {
            mShareProductGroup.setVisibility(View.GONE);
        } else {
            // The share icon is set on the right-hand side each time the row is shown.
            mShareProductButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.share, 0);
            mShareProductGroup.setVisibility(View.VISIBLE);
        }

        // The title and gallery are looked up here. onDatasetInfoReceived and onImageReceived use
        // these fields, so they rely on updateDetails having run first.
        if (mSimilarItemsTitle == null) {
            mSimilarItemsTitle = (TextView) findViewById(R.id.product_details_similar_items_title);
        }
        if (mSimilaritiesGallery == null) {
            mSimilaritiesGallery = (ViewGroup) findViewById(R.id.product_details_similarities_gallery);
        }

        // Render the similar items from the product response only once.
        if (mProductController.getExtraProduct() != null &&
                mProductController.getExtraProduct().getSimilarItems() != null) {
            SimilarItemsResponse similarItemsResponse =
                mProductController.getExtraProduct().getSimilarItems();
            // The gallery is filled from the product response at most once per view.
            if (!mSimilarItemsRendered) {
                updateSimilarItems(similarItemsResponse);
                mSimilarItemsRendered = true;
            }
        }

        // Only prominent warnings get a row. Rows are reused by position, missing rows are
        // inflated and appended, and leftover rows are removed afterwards.
        List<ProductWarning> warnings = mProductController.getProductWarnings(true);
        if (warnings != null) {
            // The container is looked up only once warnings exist. If warnings were never present,
            // the else branch below finds it still null and does nothing.
            if (mWarningBlock == null) {
                mWarningBlock = (ViewGroup)findViewById(R.id.product_details_warnings_container);
            }
            int viewIndex = 0;
            // The loop variable is final because the click listener below captures it.
            for (final ProductWarning warning : warnings) {
                if (warning.getProminent()) {
                    ViewGroup warningGroup = null;
                    // Reuses the row already at this position, so repeated updates do not keep
                    // adding views.
                    if (viewIndex < mWarningBlock.getChildCount()) {
                        warningGroup = (ViewGroup) mWarningBlock.getChildAt(viewIndex);
                    } else {
                        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                        warningGroup = (ViewGroup)layoutInflater.inflate(R.layout.product_warning,
                                null);
                        mWarningBlock.addView(warningGroup);
                    }

                    viewIndex++;

                    ImageView warningImageView = (ImageView) warningGroup.findViewById(
                            R.id.product_details_warning_icon);
                    byte[] encodedBitmap = warning.getIcon();
                    Bitmap bitmap = null;
                    // The icon is decoded only when bytes are present. An empty array, or a decode
                    // that yields null, hides the icon.
                    if (encodedBitmap != null && encodedBitmap.length > 0) {
                        bitmap = BitmapFactory.decodeByteArray(encodedBitmap, 0,
                                encodedBitmap.length);
                    }
                    if (bitmap != null) {
                        warningImageView.setImageBitmap(bitmap);
                        warningImageView.setVisibility(View.VISIBLE);
                    } else {
                        warningImageView.setVisibility(View.GONE);
                    }

                    String title = warning.getHeader();
                    TextView warningTitleTextView = (TextView) warningGroup.findViewById(
                            R.id.product_details_warning_title);
                    warningTitleTextView.setText(title);
                    // The text is set even when empty, and the view is hidden in that case so it
                    // takes no space.
                    if (Util.isEmpty(title)) {
                        warningTitleTextView.setVisibility(View.GONE);
                    } else {
                        warningTitleTextView.setVisibility(View.VISIBLE);
                    }

                    String message = warning.getMessage();
                    TextView warningMessageTextView = (TextView) warningGroup.findViewById(
                            R.id.product_details_warning_message);
                    warningMessageTextView.setText(message);
                    if (Util.isEmpty(message)) {
                        warningMessageTextView.setVisibility(View.GONE);
                    } else {
                        warningMessageTextView.setVisibility(View.VISIBLE);
                    }

                    View warningContent = warningGroup.findViewById(
                            R.id.product_details_warning_content);
                    // A row is clickable only when its warning has a URL. Because rows are reused,
                    // the else branch clears the background, focus, click state and listener, so a
                    // row that once held a linked warning loses the old link.
                    if (warning.getUrl() != null) {
                        warningContent.setBackgroundResource(R.color.common_arrow_selector);
                        warningContent.setFocusable(true);
                        warningContent.setClickable(true);
                        warningContent.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                mAmazonActivity.pushView(
                                        new AmazonBrandedWebView(mAmazonActivity, warning.getUrl(), warning.getHeader()));
                            }
                        });
                    } else {
                        warningContent.setBackgroundResource(0);
                        warningContent.setFocusable(false);
                        warningContent.setClickable(false);
                        warningContent.setOnClickListener(null);
                    }
                }
            }

            // Trims rows no longer needed. For example, 3 existing rows and 2 prominent warnings
            // give viewIndex 2, so 1 view is removed from index 2.
            if (mWarningBlock.getChildCount() > viewIndex) {
                mWarningBlock.removeViews(viewIndex, mWarningBlock.getChildCount() - viewIndex);
            }

            mWarningBlock.setVisibility(View.VISIBLE);
        } else if (mWarningBlock != null) {
            // A null warnings list hides the container, but only if it has been looked up before.
            mWarningBlock.setVisibility(View.GONE);
        }

        if (mAvailBlock == null) {
            mAvailBlock = (ViewGroup)findViewById(R.id.product_details_availability_block);
        }
        // Don't show any availability info while the user has yet to select a
        // variation, except for a product with variations whose basic product
        // availability condition is 3.
        if (mProductController.mustSelectVariationChild() &&
                (!mProductController.isProductWithVariations() || basicProduct == null ||
                        3 != basicProduct.getAvailabilityCondition())) {
            mAvailBlock.setVisibility(View.GONE);
        } else {
            // As a worked case, a pending variation choice on a variations product whose basic
            // product has availability condition 3 still reaches this branch and shows the block.
            mAvailBlock.setVisibility(View.VISIBLE);
            final TextView basicAvail = (TextView)mAvailBlock.findViewById(
                    R.id.product_details_basic_availability);
            // When the product is bought through the friend app, every entry that has text and
            // already carries a color is recolored to in-stock green. Entries with no color are
            // left as they are. The change is made on the HyperText objects the controller
            // returned.
            List<HyperText> basicAvailabilityHyperTexts =
                mProductController.getAvailabilityMessagesFromBasicOfferListing();
            if (basicAvailabilityHyperTexts == null) {
                basicAvail.setVisibility(View.GONE);
            } else {
                if (mProductController.shouldBuyFromFriendApp()) {
                    int greenColor = getContext().getResources().getColor(R.color.in_stock_green);
                    for (HyperText hyperText : basicAvailabilityHyperTexts) {
                        if (!Util.isEmpty(hyperText.getText()) &&
                                hyperText.getAttributes() != null &&
                                    hyperText.getAttributes().getColor() != null) {
                            hyperText.getAttributes().setColor(new Integer(greenColor));
                        }
                    }
                }
                UIUtils.setHyperTexts(basicAvail, mAmazonActivity, basicAvailabilityHyperTexts);
                basicAvail.setVisibility(View.VISIBLE);
            }
            basicAvail.setFocusable(false);

            // render the ships and sold by messaging
            final TextView ships = (TextView)mAvailBlock.findViewById(R.id.product_details_ships_sold);
            // The result is null when there is no merchant name. The merchant name also becomes
            // the web view title for the seller link.
            String shipsSold = getShipsAndSoldBy();
            final String merch = mProductController.getMerchantName();
            final String sellerDetailsPageUrl = mProductController.getSellerDetailsPageUrl();
            // The whole string becomes one link to the seller page, but only when both a URL and
            // text exist. LinkMovementMethod is what lets the ClickableSpan receive taps.
            if (sellerDetailsPageUrl != null && !Util.isEmpty(shipsSold)) {
                SpannableString ss = new SpannableString(shipsSold);
                ClickableSpan clickSpan = new ClickableSpan(){
                    @Override
                    public void onClick(View widget) {
                        mAmazonActivity.pushView(
                                new AmazonBrandedWebView(mAmazonActivity, sellerDetailsPageUrl, merch));
                    }
                };
                ss.setSpan(clickSpan, 0, shipsSold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ships.setText(ss);
                ships.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                ships.setText(shipsSold);
            }
            ships.setVisibility(Util.isEmpty(shipsSold) ? View.GONE : View.VISIBLE);
            ships.setFocusable(false);

            // Show or hide the seller link description
            TextView sellerLinkDescView =
                (TextView)mAvailBlock.findViewById(R.id.
                        product_details_third_party_seller_link_description);
            String sellerLinkDescription =
                mAvailBlock.getResources().getString(R.string.dp_seller_link_description);
            // The seller description is shown only when its resource text is non-empty,
            // ships-and-sold text exists, and isAmazon is false. isAmazon is also false when offer
            // or merchant info is missing.
            if (!Util.isEmpty(sellerLinkDescription) &&
                    !Util.isEmpty(shipsSold) && !isAmazon()) {
                sellerLinkDescView.setVisibility(View.VISIBLE);
            } else {
                sellerLinkDescView.setVisibility(View.GONE);
            }

            final TextView gift = (TextView)mAvailBlock.findViewById(R.id.product_details_gift_wrap);
            if ( mProductController.isGiftWrapAvailable() ) {
                gift.setVisibility(View.VISIBLE);
            } else {
                gift.setVisibility(View.GONE);
            }

            final String freeSuperSaveShippingUrl =
                mAmazonActivity.getResources().getString(
                    R.string.help_shipping_and_delivery_free_super_saver_shipping_url);
            final TextView sss = (TextView)mAvailBlock.findViewById(R.id.product_details_super_saver_shipping);
            // The label's text from the layout is wrapped in a link span on every pass. The span
            // opens the free super-saver shipping help URL, and visibility follows the
            // controller's eligibility.
            String superSaverShippingText = sss.getText().toString();
            SpannableString spannableSuperSaverShippingText =
                new SpannableString(superSaverShippingText);
            spannableSuperSaverShippingText.setSpan(new ClickableSpan(){
                    @Override
                    public void onClick(View widget) {
                        mAmazonActivity.pushView(new AmazonBrandedWebView(mAmazonActivity,
                                freeSuperSaveShippingUrl,
                                getContext().getString(R.string.dp_free_super_saver_shipping)));
                    }
                }, 0,
                    superSaverShippingText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sss.setText(spannableSuperSaverShippingText);
            sss.setMovementMethod(LinkMovementMethod.getInstance());
            sss.setVisibility(mProductController.isEligibleForSuperSaverShipping() ?
                    View.VISIBLE : View.GONE);
            sss.setFocusable(false);

            final TextView extraAvail =
                (TextView)mAvailBlock.findViewById(R.id.product_details_extra_availability);
            List<HyperText> extraAvailabilityHyperTexts =
                mProductController.getAvailabilityMessagesFromExtraProductInfo();
            // Extra availability is hidden when buying through the friend app or when there are no
            // messages. Otherwise the first message may be replaced before rendering.
            if (mProductController.shouldBuyFromFriendApp() || extraAvailabilityHyperTexts == null) {
                extraAvail.setVisibility(View.GONE);
            } else {
                adjustExtraAvailabilityMessage(extraAvailabilityHyperTexts);

                UIUtils.setHyperTexts(extraAvail, mAmazonActivity, extraAvailabilityHyperTexts);
                extraAvail.setVisibility(View.VISIBLE);
            }
            extraAvail.setFocusable(false);
        }

        // the legal information link
        final TextView legalInfoLink = (TextView)findViewById(
                R.id.product_details_legal_information_link);
        String legalInfoText =
            legalInfoLink.getResources().getString(R.string.legal_info_text);
        SpannableString legalInfoSpan = new SpannableString(legalInfoText);
        ClickableSpan clickableSpan = new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                String url = widget.getContext().getResources().getString(
                        R.string.opl_review_order_legal_url_android);
                String title = widget.getContext().getResources().getString(
                        R.string.opl_review_order_legal_title);
                mAmazonActivity.pushView(new AmazonBrandedWebView(mAmazonActivity, url, title));
            }
        };
        legalInfoSpan.setSpan(clickableSpan, 0, legalInfoText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        legalInfoLink.setText(legalInfoSpan);
        legalInfoLink.setMovementMethod(LinkMovementMethod.getInstance());

        if (ConfigUtils.isEnabled(mAmazonActivity, R.string.config_hasLegalInfoInProductDetailsPage)) {
            if (!mProductController.mustSelectVariationChild() && (basicProduct != null
                    && basicProduct.getAvailabilityCondition() == 0)) {
                legalInfoLink.setVisibility(View.VISIBLE);
                legalInfoLink.setFocusable(false);
            } else {
                legalInfoLink.setVisibility(View.GONE);
            }
        } else {
            legalInfoLink.setVisibility(View.GONE);
        }

        // Builds the friend-app info section and sets its visibility.
        setInfoForFriendApp();

        // the variations button
        if (isLoading) {
            // While loading, the variations button is hidden regardless of product state. It is
            // only hidden if it was inflated earlier.
            if (mVariationsButton != null) {
                mVariationsButton.setVisibility(View.GONE);
            }
        } else {
            // The button is shown for variation products whose basic product exists and has an
            // availability condition other than 3. Its stub is inflated on the first such pass,
            // and the label comes from ItemViewUtils.
            if (mProductController.isProductWithVariations() && basicProduct != null &&
                    3 != basicProduct.getAvailabilityCondition()) {
                if (mVariationsButton == null) {
                    ViewStub variationButtonStub =
                        (ViewStub)findViewById(R.id.product_details_variations_button_stub);
                    mVariationsButton = (Button)variationButtonStub.inflate();
                }
                mVariationsButton.setVisibility(View.VISIBLE);

                String select = ItemViewUtils.getVariationsLabel(mProductController, getResources());
                mVariationsButton.setText(select);
                mVariationsButton.setOnClickListener(getVariationsListener());
            } else if (mVariationsButton != null) {
                mVariationsButton.setVisibility(View.GONE);
            }
        }

        // The buy box gets a BuyBoxController wrapping this product controller only once. It is
        // then refreshed with the loading flag on every pass.
        if (mBuyBox == null) {
            mBuyBox = (BuyBoxView) findViewById(R.id.buy_box);
            mBuyBox.setBuyBoxController(
                    new BuyBoxController(mProductController));
        }
        mBuyBox.update(isLoading);

        // The trade-in box is wired once to the controller and the terms listener. After that,
        // only its visibility and contents change.
        if (mTradeInBox == null) {
            mTradeInBox = (TradeInBox) findViewById(R.id.tradein_box);
            mTradeInBox.setProductController(mProductController);
            mTradeInBox.setTermOnClickListener(getTradeInTermsListener());
        }

        // Show the trade-in section only when there is a trade-in price and
        // the student config is enabled.
        boolean isStudent = ConfigUtils.isEnabled(getContext(), R.string.config_isStudent);
        if (basicProduct != null && !Util.isEmpty(basicProduct.getTradeInPrice()) && isStudent) {
            mTradeInBox.setVisibility(View.VISIBLE);
            mTradeInBox.update(mProductController, mAmazonActivity);
        } else {
            mTradeInBox.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the text of the first extra availability message with a digital download string
     * when the SDK level is 3 and either of two cases holds: a mobile app product with the
     * appstore config on, or a music product with the mp3 config on. For example, for a music
     * product on level 3 with the mp3 config on and two messages, only entry 0 is rewritten.
     */
    private void adjustExtraAvailabilityMessage(List<HyperText> extraAvailabilityHyperTexts) {
        boolean isMobileAppOnCupcakeUS = mProductController.isMobileApp() &&
            Integer.parseInt(Build.VERSION.SDK) == 3 &&
                ConfigUtils.isEnabled(getContext(), R.string.config_hasAmazonAppstore);

        boolean isMusicOnCupcakeUK = mProductController.isMusic() &&
            Integer.parseInt(Build.VERSION.SDK) == 3 &&
                ConfigUtils.isEnabled(getContext(), R.string.config_hasAmazonMp3);

        if ((isMobileAppOnCupcakeUS || isMusicOnCupcakeUK) && extraAvailabilityHyperTexts != null &&
                extraAvailabilityHyperTexts.size() > 0) {
            extraAvailabilityHyperTexts.get(0).setText(
                    getResources().getString(
                            R.string.digital_downlaod_extra_availability_message));
        }

    }

    /**
     * The learn-more link is rebuilt on every call. The info group is shown only when the
     * controller says to buy from the friend app, a proxy exists, and the proxy reports it cannot
     * start the friend app. Learn-more is shown only for mobile app products.
     */
    private void setInfoForFriendApp() {
        TextView learnMore = (TextView)findViewById(R.id.friend_app_learn_more);
        String learnMoreText =
            getContext().getResources().getString(R.string.amazon_appstore_learn_more_text);
        SpannableString learnMoreSpan = new SpannableString(learnMoreText);
        ClickableSpan clickableSpan = new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                String url = widget.getContext().getResources().getString(
                        R.string.amazon_appstore_learn_more_url);
                mAmazonActivity.pushView(new AmazonBrandedWebView(mAmazonActivity, url, ""));
            }
        };
        learnMoreSpan.setSpan(clickableSpan, 0, learnMoreText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        learnMore.setText(learnMoreSpan);
        learnMore.setMovementMethod(LinkMovementMethod.getInstance());

        // May return null for this controller, which is why the check below tests for it before
        // use.
        FriendAppProxy friendAppProxy =  FriendAppProxy.Factory.getProxy(mProductController);

        if (mProductController.shouldBuyFromFriendApp() &&
            friendAppProxy != null &&
                !friendAppProxy.isAbleToStartFriendApp(getContext())) {

            findViewById(R.id.friend_app_info_group).setVisibility(View.VISIBLE);
            String info = friendAppProxy.getInfoText(getContext());
            TextView friendAppText = (TextView)findViewById(R.id.friend_app_text);
            friendAppText.setText(info);
            if (mProductController.isMobileApp()) {
                learnMore.setVisibility(View.VISIBLE);
                learnMore.setFocusable(false);
            } else {
                learnMore.setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.friend_app_info_group).setVisibility(View.GONE);
        }
    }

    /**
     * The title block is looked up and wired to the more-details listener once.
     * setPriceMessageVisible(false) is called after update so the block ends up with its price
     * message hidden.
     */
    private void updateTitleAndPriceBlock() {
        // update the title/price block
        if (mTitlePriceBlock == null) {
            mTitlePriceBlock = (TitleBlockView) findViewById(
                    R.id.product_details_title_price_block);
            mTitlePriceBlock.setShowPriceButtonEnabled(true);
            mTitlePriceBlock.setOnClickListener(moreDetailsClickListener);
        }
        mTitlePriceBlock.update(mProductController);
        mTitlePriceBlock.setPriceMessageVisible(false);

        // attempt to display the "why hide price" option
        if ( mProductController.isPriceHidden() ) {
            // The why-hide-price stub is inflated the first time the price is hidden. Later it is
            // only shown or hidden.
            if ( mWhyHidePriceBlock == null ) {
                ViewStub whyHideStub =
                    (ViewStub)findViewById(R.id.product_details_why_hide_price_stub);
                mWhyHidePriceBlock = (ViewGroup)whyHideStub.inflate();
            }
            mWhyHidePriceBlock.setVisibility(View.VISIBLE);
        } else if ( mWhyHidePriceBlock != null ) {
            mWhyHidePriceBlock.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false whenever the offer listing or its merchant info is missing. Callers therefore
     * treat an unknown seller as not Amazon.
     */
    private boolean isAmazon() {
        BasicOfferListing offerListing = mProductController.getBasicOffer();
        if ( offerListing != null ) {
            MerchantInfo mInfo = offerListing.getMerchantInfo();
            if ( mInfo != null ) {
                return mInfo.getIsAmazon();
            }
        }
        return false;
    }

    /**
     * Builds the sold-by string. For example, merchant X with no fulfiller uses the one-argument
     * ships-and-sold format, while X fulfilled by Y uses the two-argument format. With no merchant
     * name the result is null, and callers hide that line.
     */
    private String getShipsAndSoldBy() {
        String shipsAndSold = null;
        String merch = mProductController.getMerchantName();

        if ( !Util.isEmpty(merch) ) {
            String fulfilled = mProductController.getFulfilledBy();
            if ( Util.isEmpty(fulfilled) ) {
                shipsAndSold = getResources().getString(R.string.dp_ships_sold_by_x, merch);
            } else {
                shipsAndSold = getResources().getString(R.string.dp_sold_by_x_fulfilled_by_y,
                        merch,fulfilled);
            }
        }

        return shipsAndSold;
    }

    /**
     * Updates the image portion of the page from the latest data.
     */
    private void updateImage() {
        // First update the image
        byte[] imageBytes = mProductController.getImage();
        // A reference comparison, so a new array with the same bytes is still decoded again.
        if (imageBytes != mEncodedImageBytes) {
            mEncodedImageBytes = imageBytes;

            if (mImageView == null) {
                mImageView = (ImageView) findViewById(R.id.product_details_image);
            }

            // A null or empty array shows the noimage drawable instead of decoding.
            if (imageBytes != null && imageBytes.length > 0) {
                Bitmap bitMap = BitmapFactory.decodeByteArray(
                        imageBytes, 0, imageBytes.length);
                mImageView.setImageBitmap(bitMap);
            } else {
                mImageView.setImageResource(R.drawable.noimage);
            }
        }

        // If the image is clickable
        if (mImageClickListener == null && mImageView != null) {
            BasicProductInfo basicProduct = mProductController.getBasicProduct();
            if (basicProduct != null && basicProduct.getImagesCount() > 0) {
                mImageClickListener = new View.OnClickListener(){
                    public void onClick(View v) {
                        // A new image viewer is inflated on each tap and bound to the current
                        // controller.
                        ProductImagesView images = (ProductImagesView)mAmazonActivity.
                        getLayoutInflater().inflate(R.layout.product_images, null);
                        images.setProductController(mProductController);
                        mAmazonActivity.pushView(images);
                    }
                };
                mImageView.setOnClickListener(mImageClickListener);
            }
        }
    }

    /**
     * The field initializer runs after super(activity), so getContext already returns the activity
     * here.
     */
    private final ProductSubscriber mProductSubscriber =
        new ProductSubscriberBase(getContext()) {
        public void onProductUpdated() {
            // While a variation child must be chosen, the page stays in its loading form.
            if (mProductController.mustSelectVariationChild()) {
                updateUI(true);
            } else {
                updateUI(false);
            }
        }

        public void onPriceBlockUpdated() {
            // Price-only changes refresh just the title and price block.
            updateTitleAndPriceBlock();
        }

        // The observer is created in onPushViewCompleted before the subscriber is added, so it is
        // set by the time this callback runs. The similar-items request starts before the UI
        // refresh.
        public void onServiceCallComplete() {
            startSimilarItemsRequest();
            updateUI(false);
            if (!mPageMetricsObserver.isFinished()) {
                mPageMetricsObserver.onComplete();
            }
        }

        public void onImageChanged() {
            updateImage();
        }

        // Every error cancels an unfinished observer. The three ApplicationException codes below
        // each set the black-curtain flag before asking for sign-in, age confirmation or a date of
        // birth. Any other error is shown as an alert.
        public void onError(Exception exception, ServiceCall service) {
            if (!mPageMetricsObserver.isFinished()) {
                mPageMetricsObserver.onCancelled();
            }

            if (exception instanceof ApplicationException &&
                    ApplicationException.USER_NOT_AUTHENTICATED.equals(
                            ((ApplicationException)exception).getErrorCode())) {
                mProductController.setBlackCurtain(true);
                // This view is the sign-in callback. A successful sign-in replays the product
                // request, and a cancelled one pops to the root.
                mAmazonActivity.authenticateUser(null, ProductDetailsView.this);
            } else if (exception instanceof ApplicationException &&
                    ApplicationException.BLACK_CURTAIN.equals(
                            ((ApplicationException)exception).getErrorCode())) {
                mProductController.setBlackCurtain(true);

                // Ask age verification
                AmazonAlertDialog.Builder alertBuilder = new AmazonAlertDialog.Builder(mAmazonActivity);
                alertBuilder.setTitle(R.string.age_verification_title);
                alertBuilder.setMessage(R.string.black_curtain_age_confirm);
                alertBuilder.setPositiveButton(R.string.black_curtain_yes, ProductDetailsView.this);
                alertBuilder.setNegativeButton(R.string.black_curtain_no, ProductDetailsView.this);
                alertBuilder.setCancelable(true);
                alertBuilder.setOnCancelListener(ProductDetailsView.this);
                AmazonAlertDialog alert = alertBuilder.create();
                alert.show();
            } else if (exception instanceof ApplicationException &&
                    ApplicationException.DOB_REQUIRED.equals(((ApplicationException)exception).getErrorCode())) {
                mProductController.setBlackCurtain(true);
                // A date-of-birth requirement pushes the age verification view for this
                // controller.
                mAmazonActivity.pushView(new AgeVerificationView(mAmazonActivity,mProductController));
            } else {
                if (getContext() != null) {
                    UIUtils.alert(getContext(), exception);
                }
            }
        }
    };

    /**
     * Stores the dataset key on the controller, which startSimilarItemsRequest later reads back.
     * It then replaces the gallery with one view per index up to the reported total, pairing item
     * i with thumbnail i.
     */
    private void updateSimilarItems(SimilarItemsResponse similarItemsResponse) {
        Vector<SearchResult> similarItemList = similarItemsResponse.getItems();
        Vector<byte[]> thumbnailList = similarItemsResponse.getThumbnails();
        int itemsCountInList = similarItemsResponse.getTotalCount();
        KeyValuePair dataSetInfo = similarItemsResponse.getDatasetInfo();

        mProductController.setDataSetInfo(dataSetInfo.getKey());
        mSimilaritiesGallery.removeAllViews();
        for (int i = 0; i < itemsCountInList; ++i) {
            mSimilaritiesGallery.addView(getSimilarItemView(similarItemList.get(i), thumbnailList.get(i)));
        }
    }

    /**
     * The title comes from the basic product. For the price, the variation price range comes
     * first, then the offer price. When an offer exists and getPriceViolatesMap is true, no price
     * is shown. With no offer, only a range can be shown.
     */
    private View getSimilarItemView(final SearchResult item, final byte[] encodedThumbnail) {
        String title = null;
        String price = null;
        BasicProductInfo basicProductInfo = item.getBasicProduct();
        BasicOfferListing basicOffer = item.getBasicOffer();
        if (basicProductInfo != null) {
            title = basicProductInfo.getTitle();
        }
        if (basicOffer == null) {
            if (basicProductInfo != null && basicProductInfo.getVariationPriceRange() != null) {
                price = basicProductInfo.getVariationPriceRange();
            }
        } else {
            if (!basicOffer.getPriceViolatesMap()) {
                if (basicProductInfo != null && basicProductInfo.getVariationPriceRange() != null) {
                    price = basicProductInfo.getVariationPriceRange();
                } else if (basicOffer.getPrice() != null) {
                    price = basicOffer.getPrice();
                }
            }
        }

        SimilarItemView similarItemView = (SimilarItemView)
            LayoutInflater.from(getContext()).inflate(
                R.layout.similar_item_view, null);
        similarItemView.update(title, encodedThumbnail, price);
        // Tapping an item builds a new controller from that search result, carrying its thumbnail,
        // and forwards to it.
        similarItemView.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                ProductController pc = new ProductController(item);
                pc.setThumbnail(encodedThumbnail);
                mAmazonActivity.forward(pc);
            }
        });

        return similarItemView;
    }

    /*
     * Implements the DialogInterface.OnClickListener interface.
     */
    public void onClick(DialogInterface dialog, int which) {
        // BUTTON1 is the positive button. Confirming restarts the black-curtain request with true,
        // and any other button returns to the root view. The dialog is dismissed in both cases.
        if (DialogInterface.BUTTON1 == which) {
            mProductController.startBlackCurtainRequest(true, null);
            dialog.dismiss();
        } else {
            mAmazonActivity.popToRoot();
            dialog.dismiss();
        }
    }

    /**
     * Called when the age verification dialog is canceled and we pop to the root
     * view.
     */
    public void onCancel(DialogInterface dialog) {
        // Cancelling the age dialog leaves the product page, in the same way as the negative
        // button.
        mAmazonActivity.popToRoot();
    }

    /*
     * Implements the UserSubscriber.Callback interface
     */
    public void userCancelledSignIn() {
        mAmazonActivity.popToRoot();
    }

    /*
     * Implements the UserSubscriber.Callback interface
     */
    public void userSuccessfullySignedIn() {
        // After sign-in succeeds, the product request is sent again, and its result arrives
        // through the product subscriber.
        mProductController.replayProductRequest();
    }

    /**
     * Any running similar-items request is cancelled first. A new one starts only if the
     * controller then reports none running. It uses the dataset id stored from the product
     * response and the same thumbnail size used when subscribing.
     */
    private void startSimilarItemsRequest() {
        String asin = mProductController.getAsin();
        String dataSetId = mProductController.getDataSetInfo();
        int similarItemImageDimension =
            mAmazonActivity.getResources().getDimensionPixelSize(
                    R.dimen.product_detals_similar_item_max_image_dimension);
        mSimilaritiesController.cancel();
        if (!mSimilaritiesController.hasServiceCallRunning()) {
            mSimilaritiesController.startSimilarItemsRequest(asin, dataSetId,
                    similarItemImageDimension);
        }
    }

    /**
     * Implement the Subscriber.onError() method
     */
    public void onError(Exception e, ServiceCall sc) {
        // Similar-items errors are shown as an alert, and the product page stays as it is.
        UIUtils.alert(getContext(), e);
    }

    /**
     * Implement the Subscriber.onCompleted() method
     */
    public void onCompleted() {
        // do nothing.
    }

    /**
     * Implement the SimilaritiesSubScriber.onDataSetInfoReceived() method
     */
    public void onDatasetInfoReceived(KeyValuePair value) {
        // Shows the dataset label in gray as the gallery heading.
        mSimilarItemsTitle.setTextColor(getResources().getColor(R.color.gray_text));
        mSimilarItemsTitle.setText(value.getValue());
    }

    /**
     * Implement the SimilaritiesSubScriber.onImageReceived() method
     */
    public void onImageReceived(byte[] value, int index) {
        // Images for indexes 0 to 2 do nothing here, so the gallery keeps whatever views it
        // already has. At index 3 the gallery is cleared and rebuilt with items 0 to 2 from the
        // controller, and every index of 3 or more then appends one view. For example, index 3
        // leaves 4 views and index 4 adds a fifth, in the order the callbacks arrive.
        if (index >= 3) {
            if (index == 3) {
                mSimilaritiesGallery.removeAllViews();
                for (int i = 0; i < 3; ++i) {
                    mSimilaritiesGallery.addView(getSimilarItemView(
                            mSimilaritiesController.getItem(i),
                                mSimilaritiesController.getImage(i)));
                }
            }
            mSimilaritiesGallery.addView(getSimilarItemView(
                    mSimilaritiesController.getItem(index), value));
        }
    }
}
