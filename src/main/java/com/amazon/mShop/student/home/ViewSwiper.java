/*
 * A ViewFlipper that lets the user swipe between children and tells subscribers when the current
 * child is tapped. Touches go through a GestureDetector whose listener turns a fling, or a large
 * enough horizontal scroll, into one showNext or showPrevious per gesture, stopping and restarting
 * auto-flipping around it. Left-to-right swipes temporarily swap in the pop animations. The end of
 * the pop-in animation restores the push animations, which serve as the default and are used by
 * auto-flipping.
 */
package com.amazon.mShop.student.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.amazon.mShop.android.R;

import java.util.Vector;

/**
 * Subclass of ViewFlipper that introduces side-to-side panning
 * capabilities.
 */
public class ViewSwiper extends ViewFlipper {
	
	/**
	 * In milliseconds; applied to all four animations.
	 */
	private static final long ANIMATION_DURATION = 250L;
	private GestureDetector mGestureDetector;
	private Vector<ViewSwiperSubscriber> mSubscribers; 

	private Animation mPrevAnimationIn;
	private Animation mPrevAnimationOut;
	private Animation mNextAnimationIn;
	private Animation mNextAnimationOut;
	
	public ViewSwiper(Context context, AttributeSet attrs) {
		super(context, attrs);

		// define custom animations for left-to-right swipes
		mPrevAnimationIn = AnimationUtils.loadAnimation(context, R.anim.transition_pop_in);
		mPrevAnimationIn.setDuration(ANIMATION_DURATION);
		mPrevAnimationOut = AnimationUtils.loadAnimation(context, R.anim.transition_pop_out);
		mPrevAnimationOut.setDuration(ANIMATION_DURATION);
		
		// define custom animations for default right-to-left swipes
		mNextAnimationIn = AnimationUtils.loadAnimation(context, R.anim.transition_push_in);
		mNextAnimationIn.setDuration(ANIMATION_DURATION);
		mNextAnimationOut = AnimationUtils.loadAnimation(context, R.anim.transition_push_out);
		mNextAnimationOut.setDuration(ANIMATION_DURATION);

		// grab any swipes & touch events on our view in order to inject appropriate animations before
		// handing over control to {@code ViewFlipper}
		mGestureDetector = new GestureDetector(new SwipeGestureDetector());
		OnTouchListener gestureListener = new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return mGestureDetector.onTouchEvent(event);
			}
		};

		// Only the incoming backward animation gets a listener. Its end restores the forward pair,
		// so auto-flipping, which calls showNext, does not keep the backward animations.
		mPrevAnimationIn.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				// revert to default animations once custom animations are finished
				resetAnimations();
			}

			public void onAnimationRepeat(Animation animation) {}

			public void onAnimationStart(Animation animation) {}
			
		});
		
		setInAnimation(mNextAnimationIn);
		setOutAnimation(mNextAnimationOut);
		setOnTouchListener(gestureListener);
		
		// Subscribers are notified in insertion order, and a subscriber added twice is notified
		// twice.
		mSubscribers = new Vector<ViewSwiperSubscriber>();
	}
	
	public void resetAnimations() {
		setInAnimation(mNextAnimationIn);
		setOutAnimation(mNextAnimationOut);
	}
	

	@Override
	public void startFlipping() {
		// With zero or one child there is nothing to flip to, so auto-flipping is not started.
		if (getChildCount() > 1) {
			super.startFlipping();
		}
	}
	
	public void addSubscriber(ViewSwiperSubscriber s) {
		mSubscribers.add(s);
	}
	
	public void removeSubscriber(ViewSwiperSubscriber s) {
		mSubscribers.remove(s);
	}
	
	class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {

		/**
		 * Both thresholds are in pixels and are compared with the scroll distance since the
		 * previous scroll event, not since the down event. For example, a step of 40 px sideways
		 * and 10 px vertically counts as a swipe, but a step of 20 px sideways does not.
		 */
		private static final int MIN_SCROLL_X_DIRECTION = 30;
		private static final int MAX_SCROLL_Y_DIRECTION = 25;
		
		/**
		 * Reset in onDown so that each touch gesture performs at most one swipe, whichever of
		 * onScroll or onFling fires first.
		 */
		boolean mHasFlung;
		
		@Override
		public boolean onDown(MotionEvent e) {
			mHasFlung = false;
			// Returning true for the down event is what makes the detector keep delivering the
			// scroll, fling and tap events of that gesture.
			return true;
		}
		
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// a mostly horizontal scroll already counts as a swipe
			if (Math.abs(distanceX) < MIN_SCROLL_X_DIRECTION || Math.abs(distanceY) > MAX_SCROLL_Y_DIRECTION) {
				// Moves that are too small or too vertical are consumed without swiping.
				return true;
			}
			if (!mHasFlung) {
				mHasFlung = true;
				performSwipe(e1, e2);
			}
			return true;
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if (!mHasFlung) {
				mHasFlung = true;
				performSwipe(e1, e2);
			}
			return false;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
		    for (ViewSwiperSubscriber sub : ViewSwiper.this.mSubscribers) {
		        // Each subscriber receives the child that is displayed at the moment of the tap.
		        sub.onViewSwiperViewTapped(getCurrentView());
		    }
			return true;
		}
		
		protected void performSwipe(MotionEvent e1, MotionEvent e2) {
			try {
				if (getChildCount() > 1) {
					stopFlipping();
					// Direction comes from the start and end x. Dragging left, where the start
					// lies right of the end, shows the next child, and dragging right shows the
					// previous one. Equal x values flip nothing, but auto-flipping is still
					// restarted.
					if (e1.getX() - e2.getX() > 0) { 
						// Needed because an earlier backward swipe leaves the pop animations in
						// place until its pop-in animation ends.
						resetAnimations();
						showNext();
					} else if (e2.getX() - e1.getX() > 0) {
						setInAnimation(mPrevAnimationIn);
						setOutAnimation(mPrevAnimationOut);
						showPrevious();
					}
					// Auto-advance is restarted after every manual swipe, even if it was not
					// running before.
					startFlipping();
				}
			} catch (Exception e) {}
		}
	}
}
