/*
 * Clicking the New & Used row pushes a list of the product's offers, which an OffersAdapter
 * fetches page by page with offerListings, appending each page as it arrives. Tapping an offer
 * pushes a second list with that seller's feedback, paged by a MerchantFeedbackBrowser that a
 * FeedbackAdapter subscribes to. Both lists draw their rows through getRow on the review_row
 * layout. Service callbacks hand their work to the platform's invokeLater, and each acts only when
 * its call is still the adapter's latest one, kept in mServiceCall.
 */
package com.amazon.mShop.android.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.ObjectSubscriberAdapter;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.Stars;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.control.marketplace.MerchantFeedbackBrowser;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.ExtraOfferListing;
import com.amazon.rio.j2me.client.services.mShop.MerchantFeedback;
import com.amazon.rio.j2me.client.services.mShop.OfferListing;
import com.amazon.rio.j2me.client.services.mShop.OfferListingsRequest;
import com.amazon.rio.j2me.client.services.mShop.OfferListingsResponseListener;
import com.amazon.rio.j2me.client.services.mShop.PrimeOneClickStatus;

import java.util.Vector;

/**
 * The New &amp; Used row of a product page: shows the offers of every seller (offerListings), one a
 * row; a row shows its seller's feedback (getMerchantFeedback).
 */
public class MarketPlaceAction implements View.OnClickListener {

    /**
     * Offers asked for, and feedback asked for a page.
     */
    private static final int PAGE_SIZE = 10;

    private final AmazonActivity mActivity;

    private final ProductController mProductController;

    public MarketPlaceAction(AmazonActivity activity, ProductController productController) {
        mActivity = activity;
        mProductController = productController;
    }

    /**
     * Every click builds a new adapter, and with it a new request starting from page 1, so the
     * pushed list shares no offers with an earlier one.
     */
    public void onClick(View v) {
        ListView listView = new ListView(mActivity);
        OffersAdapter adapter = new OffersAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
        mActivity.pushView(listView);
    }

    /**
     * Fills a review_row, reusing convertView when the list passes one; halfStars, title and text
     * may be null, since an offer without extra information has no rating or comments and a
     * feedback row has no title.
     */
    private View getRow(View convertView, ViewGroup parent, Integer halfStars, String title, String author, String text) {
        View row = convertView != null ? convertView
                : mActivity.getLayoutInflater().inflate(R.layout.review_row, parent, false);
        ((Stars) row.findViewById(R.id.item_rating)).setRating(halfStars);
        ((TextView) row.findViewById(R.id.details_row_name)).setText(title);
        ((TextView) row.findViewById(R.id.review_row_author)).setText(author);
        ((TextView) row.findViewById(R.id.details_row_text)).setText(text);
        return row;
    }

    /**
     * The product's offers, in the order the server sends them.
     */
    private class OffersAdapter extends BaseAdapter implements OfferListingsResponseListener,
            AdapterView.OnItemClickListener {

        /**
         * Offers of all pages received so far, in arrival order; it only grows, as no page
         * replaces an earlier one.
         */
        private final Vector<OfferListing> mOffers = new Vector<OfferListing>();

        /**
         * The latest offerListings call; callbacks carrying any other call are ignored.
         */
        private ServiceCall mServiceCall;

        private int mPage = 1;

        /**
         * Offers received for the page being loaded, reset by requestPage and compared with
         * PAGE_SIZE in completed to decide whether another page may exist.
         */
        private int mPageCount;

        OffersAdapter() {
            requestPage();
        }

        private void requestPage() {
            mPageCount = 0;
            OfferListingsRequest request = new OfferListingsRequest();
            request.setAsin(mProductController.getAsin());
            request.setPage(mPage);
            request.setSize(PAGE_SIZE);
            request.setConditionType("all");
            // Replacing mServiceCall here puts late callbacks of the previous page's call outside
            // the sc == mServiceCall checks.
            mServiceCall = ServiceController.getMShopService().offerListings(request, this);
        }

        public void aboutToReceiveArrayOfSize(int size, ServiceCall sc) {
        }

        public void receivedPrimeOneClickStatus(PrimeOneClickStatus primeOneClickStatus, ServiceCall sc) {
        }

        public void receivedOfferListing(final OfferListing offerListing, int i, final ServiceCall sc) {
            Platform.Factory.getInstance().invokeLater(new Runnable() {
                public void run() {
                    if (sc == mServiceCall) {
                        mOffers.addElement(offerListing);
                        mPageCount++;
                        notifyDataSetChanged();
                    }
                }
            });
        }

        public void completed(final ServiceCall sc) {
            Platform.Factory.getInstance().invokeLater(new Runnable() {
                public void run() {
                    // A full page means more offers may follow, so the next page is asked for at
                    // once and loading runs on its own until a short page: 23 offers arrive as 10,
                    // 10, then 3, and no fourth request is sent. With exactly 20 offers, page 3
                    // brings none, the count stays 0 and loading stops.
                    if (sc == mServiceCall && mPageCount == PAGE_SIZE) {
                        mPage++;
                        requestPage();
                    }
                }
            });
        }

        public void error(final Exception e, final ServiceCall sc) {
            Platform.Factory.getInstance().invokeLater(new Runnable() {
                public void run() {
                    if (sc == mServiceCall) {
                        // Only errors of the current call are shown; offers already listed stay.
                        UIUtils.alert(mActivity, e);
                    }
                }
            });
        }

        public void cancelled(ServiceCall sc) {
        }

        public int getCount() {
            return mOffers.size();
        }

        public Object getItem(int position) {
            return mOffers.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            BasicOfferListing offer = mOffers.get(position).getBasicOffer();
            ExtraOfferListing extra = mOffers.get(position).getExtraOffer();
            // The title joins price and condition with a space and the author line is the merchant
            // name.
            return getRow(convertView, parent, extra == null ? null : extra.getMerchantRating(),
                    offer.getPrice() + " " + offer.getCondition(), offer.getMerchantInfo().getMerchantName(),
                    extra == null ? null : extra.getComments());
        }

        /**
         * Shows the feedback of the offer's seller.
         */
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            OfferListing offer = mOffers.get(position);
            ExtraOfferListing extra = offer.getExtraOffer();
            // A missing extra offer or rating count counts as 0 feedback.
            int count = extra == null || extra.getMerchantRatingCount() == null ? 0
                    : extra.getMerchantRatingCount().intValue();
            // The browser gets PAGE_SIZE and half of it (10 and 5), the seller's id and the
            // feedback count.
            MerchantFeedbackBrowser browser = new MerchantFeedbackBrowser(PAGE_SIZE, PAGE_SIZE / 2,
                    offer.getBasicOffer().getMerchantInfo().getMerchantId(), count);
            // The adapter subscribes itself to the browser in its constructor, so it is in place
            // before startFirstPageRequest below begins.
            FeedbackAdapter adapter = new FeedbackAdapter(browser);
            ListView listView = new ListView(mActivity);
            listView.setAdapter(adapter);
            mActivity.pushView(listView);
            browser.startFirstPageRequest(count, null);
        }
    }

    /**
     * A seller's feedback, page by page.
     */
    private class FeedbackAdapter extends ObjectSubscriberAdapter {

        private final MerchantFeedbackBrowser mBrowser;

        FeedbackAdapter(MerchantFeedbackBrowser browser) {
            super(mActivity);
            mBrowser = browser;
            // getCount and getItem read straight from the browser, so this adapter keeps no copy
            // of the feedback.
            browser.setPrimarySubscriber(this);
        }

        public int getCount() {
            return mBrowser.getReceivedCount();
        }

        public Object getItem(int position) {
            return mBrowser.getObjectAtIndex(position);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // The shown position is reported to the browser before the row is read.
            mBrowser.setCurrentIndex(position);
            MerchantFeedback feedback = (MerchantFeedback) mBrowser.getObjectAtIndex(position);
            // Feedback stars are doubled for getRow's halfStars, e.g. 4 stars become 8.
            return getRow(convertView, parent, Integer.valueOf(2 * feedback.getStars()), null,
                    feedback.getAuthor(), feedback.getText());
        }
    }
}
