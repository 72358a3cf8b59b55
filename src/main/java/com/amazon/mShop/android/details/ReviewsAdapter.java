/*
 * Creating the adapter sends one customerReviews request for the product's first REVIEWS_COUNT
 * reviews, from offset 0; no further page is ever requested. The response is posted through
 * invokeLater, appended to mReviews and announced with notifyDataSetChanged, so the list stays
 * empty until it arrives. Errors of the call are shown in an alert, and cancellation is ignored.
 */
package com.amazon.mShop.android.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.Stars;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.CustomerReview;
import com.amazon.rio.j2me.client.services.mShop.CustomerReviewsInfo;
import com.amazon.rio.j2me.client.services.mShop.CustomerReviewsRequest;
import com.amazon.rio.j2me.client.services.mShop.CustomerReviewsResponseListener;

import java.util.Vector;

/**
 * The customer reviews of a product, loaded with the customerReviews call: stars, title, author
 * and text a row.
 */
public class ReviewsAdapter extends BaseAdapter implements CustomerReviewsResponseListener {

    /**
     * Reviews asked for.
     */
    private static final int REVIEWS_COUNT = 20;

    private final AmazonActivity mActivity;

    private final Vector<CustomerReview> mReviews = new Vector<CustomerReview>();

    /**
     * The request sent by the constructor; callbacks compare against it before touching the
     * adapter.
     */
    private ServiceCall mServiceCall;

    /**
     * Private, so instances come only through getReviewsListView; the request starts as soon as
     * the adapter exists, before the list is on screen.
     */
    private ReviewsAdapter(AmazonActivity activity, ProductController productController) {
        mActivity = activity;
        CustomerReviewsRequest request = new CustomerReviewsRequest();
        request.setAsin(productController.getAsin());
        request.setStartOffset(0);
        request.setCount(REVIEWS_COUNT);
        mServiceCall = ServiceController.getMShopService().customerReviews(request, this);
    }

    /**
     * @return a list of the product's reviews, filled as they arrive
     */
    public static View getReviewsListView(AmazonActivity activity, ProductController productController) {
        ListView listView = new ListView(activity);
        listView.setAdapter(new ReviewsAdapter(activity, productController));
        return listView;
    }

    public void completed(final CustomerReviewsInfo response, final ServiceCall call) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                // A response without a reviews list leaves the list empty rather than failing.
                if (call == mServiceCall && response.getReviews() != null) {
                    mReviews.addAll(response.getReviews());
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void error(final Exception e, final ServiceCall call) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (call == mServiceCall) {
                    UIUtils.alert(mActivity, e);
                }
            }
        });
    }

    public void cancelled(ServiceCall call) {
    }

    public int getCount() {
        return mReviews.size();
    }

    public Object getItem(int position) {
        return mReviews.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when given; otherwise inflates a review_row, the layout the seller
        // offer and feedback rows also use.
        View row = convertView != null ? convertView
                : mActivity.getLayoutInflater().inflate(R.layout.review_row, parent, false);
        // The overall rating goes to Stars unchanged, whereas seller feedback rows double their
        // stars before reaching the same widget.
        CustomerReview review = mReviews.get(position);
        ((Stars) row.findViewById(R.id.item_rating)).setRating(Integer.valueOf(review.getOverallRating()));
        ((TextView) row.findViewById(R.id.details_row_name)).setText(review.getTitle());
        ((TextView) row.findViewById(R.id.review_row_author)).setText(review.getAuthorName());
        ((TextView) row.findViewById(R.id.details_row_text)).setText(review.getText());
        return row;
    }
}
