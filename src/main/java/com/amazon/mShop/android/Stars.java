/*
 * Draws a five-star rating that fills in half-star steps. setRating clamps the value, sets the
 * view's visibility and asks for a redraw. onMeasure sizes the view from padding and the star size
 * alone, so a new rating never changes its size. onDraw walks the five squares from left to right
 * and has setStarPath trace each star into the one shared Path. It paints each star in the empty
 * colour, then paints the filled colour over all of it or, clipped, over its left half.
 */
package com.amazon.mShop.android;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A customer rating as five stars, filled by halves.
 */
public class Stars extends View {

    private static final int STAR_COUNT = 5;

    /** Points of one star */
    private static final int STAR_POINTS = 5;

    /** The inner corners of a star, as a part of its outer radius */
    private static final float INNER_RADIUS = 0.4f;

    private final int mStarSize;
    private final Paint mFilledPaint;
    private final Paint mEmptyPaint;
    /**
     * One Path is reset and traced again for each star, so onDraw creates no paths.
     */
    private final Path mStarPath = new Path();

    /** Half stars to fill, 0 to 10 */
    private int mHalfStars;

    public Stars(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = getResources();
        mStarSize = res.getDimensionPixelSize(R.dimen.stars_star_size);
        mFilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFilledPaint.setColor(res.getColor(R.color.stars_filled));
        mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEmptyPaint.setColor(res.getColor(R.color.stars_empty));
    }

    /**
     * @param rating the rating in half stars (10 is five stars); null hides the stars
     */
    public void setRating(Integer rating) {
        if (rating == null) {
            mHalfStars = 0;
            setVisibility(View.GONE);
        } else {
            // Out-of-range ratings are clamped to 0..10, so 12 becomes 10 (five stars) and -3
            // becomes 0.
            mHalfStars = Math.max(0, Math.min(2 * STAR_COUNT, rating.intValue()));
            setVisibility(View.VISIBLE);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a star size of 20 px and no padding the view asks for 100 by 20, and resolveSize
        // keeps that within the limits of the parent's specs.
        int width = getPaddingLeft() + STAR_COUNT * mStarSize + getPaddingRight();
        int height = getPaddingTop() + mStarSize + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * mStarSize;
            setStarPath(left, top);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // Half stars left for star i: with mHalfStars 7, stars 0 to 2 get 7, 5 and 3 and are
            // full, star 3 gets 1 and fills its left half, and star 4 gets -1 and stays empty,
            // which shows three and a half stars.
            int halves = mHalfStars - 2 * i;
            if (halves >= 2) {
                canvas.drawPath(mStarPath, mFilledPaint);
            } else if (halves == 1) {
                // The clip keeps the fill to the left half of the star's square, and restore drops
                // the clip before the next star is drawn.
                canvas.save();
                canvas.clipRect(left, top, left + mStarSize / 2f, top + mStarSize);
                canvas.drawPath(mStarPath, mFilledPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Sets mStarPath to a five-pointed star in the square of mStarSize at left, top.
     */
    private void setStarPath(float left, float top) {
        float radius = mStarSize / 2f;
        float centerX = left + radius;
        float centerY = top + radius;
        mStarPath.reset();
        // Ten corners, alternating the full radius and 0.4 of it, 36 degrees apart; the start
        // angle of minus 90 degrees puts corner 0 at the top centre, because y grows downward on a
        // canvas.
        for (int point = 0; point < 2 * STAR_POINTS; point++) {
            float r = (point % 2 == 0) ? radius : radius * INNER_RADIUS;
            double angle = Math.PI * point / STAR_POINTS - Math.PI / 2;
            float x = centerX + (float) (r * Math.cos(angle));
            float y = centerY + (float) (r * Math.sin(angle));
            if (point == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
