/*
 * Each update call discards the old rows and inflates five new ones, one per star level from five
 * down to one, so repeated updates never stack rows.
 */
package com.amazon.mShop.android.details;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amazon.mShop.android.R;
import com.amazon.rio.j2me.client.services.mShop.CustomerReviewsInfo;

/**
 * How many reviews give each number of stars: five rows, five stars first, each a bar and a count.
 */
public class ReviewsHistogram extends LinearLayout {

    public ReviewsHistogram(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void update(CustomerReviewsInfo reviewsInfo) {
        // Index i holds the count for 5 - i stars, which the label below relies on.
        int[] counts = { reviewsInfo.getFiveStarCount(), reviewsInfo.getFourStarCount(),
                reviewsInfo.getThreeStarCount(), reviewsInfo.getTwoStarCount(), reviewsInfo.getOneStarCount() };
        int total = 0;
        for (int count : counts) {
            total += count;
        }
        removeAllViews();
        for (int i = 0; i < counts.length; i++) {
            LinearLayout row = (LinearLayout) inflate(getContext(), R.layout.reviews_histogram_row, null);
            ((TextView) row.findViewById(R.id.histogram_stars)).setText(
                    getResources().getString(R.string.histogram_stars, Integer.valueOf(5 - i)));
            ProgressBar bar = (ProgressBar) row.findViewById(R.id.histogram_bar);
            // Every bar's maximum is the total, floored at 1 so no reviews give empty bars rather
            // than a zero maximum; counts 6, 2, 1, 0, 1 give a total of 10 and a five-star bar
            // filled 6 of 10.
            bar.setMax(Math.max(1, total));
            bar.setProgress(counts[i]);
            ((TextView) row.findViewById(R.id.histogram_count)).setText(String.valueOf(counts[i]));
            addView(row);
        }
    }
}
