package com.amazon.mShop.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ViewAnimator;

import com.amazon.mShop.android.account.LoginActivity;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.model.auth.UserSubscriber;
import com.amazon.mShop.platform.Platform;

/**
 * Base of every screen. Its views form a stack, kept as the children of a ViewAnimator: child 0
 * is the root and the last child is the view on screen. Back pops the stack, and the options
 * menu, product pages and search go through the global navigation controller.
 */
public class AmazonActivity extends BaseActivity {

    /**
     * Stop behaviour: nothing happens when the activity stops.
     */
    public static final int STOP_BEHAVIOR_NONE = 0;

    /**
     * Stop behaviour: the activity finishes when it stops.
     */
    public static final int STOP_BEHAVIOR_FINISH = 1;

    /**
     * Stop behaviour: as STOP_BEHAVIOR_POP_TO_ROOT. The activities that use it also rebuild their
     * root in onStart.
     */
    public static final int STOP_BEHAVIOR_RESET = 2;

    /**
     * Stop behaviour: the stack goes back to its root when the activity stops.
     */
    public static final int STOP_BEHAVIOR_POP_TO_ROOT = 3;

    private static ApplicationContextDelegate sGlobalNavigationController;

    /**
     * Whether a sign-in started by authenticateUser has not reported its outcome yet.
     */
    private static boolean sLoginPending;

    /**
     * Told the outcome of the pending sign-in; either may be null.
     */
    private static UserSubscriber.Callback sLoginCallback;
    private static UserSubscriber.Callback sLoginUiCallback;

    /**
     * Created by getViewAnimator.
     */
    private ViewAnimator mViewAnimator;

    private int mStopBehavior = STOP_BEHAVIOR_NONE;

    /**
     * The title the activity had before its first view came onto the stack.
     */
    private CharSequence mOwnTitle;

    public static ApplicationContextDelegate getGlobalNavigationController() {
        return sGlobalNavigationController;
    }

    public static void setGlobalNavigationController(ApplicationContextDelegate controller) {
        sGlobalNavigationController = controller;
    }

    /**
     * Starts an activity, bringing a running instance of it to the front.
     */
    public static void startAmazonActivity(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * LoginActivity calls this once, on the UI thread, when the sign-in it shows ends. The
     * callbacks given to the last authenticateUser hear the outcome, then are forgotten.
     *
     * @param signedIn true if the user signed in, false if the user backed out
     */
    public static void onLoginFinished(boolean signedIn) {
        final UserSubscriber.Callback callback = sLoginCallback;
        final UserSubscriber.Callback uiCallback = sLoginUiCallback;
        sLoginCallback = null;
        sLoginUiCallback = null;
        sLoginPending = false;
        if (signedIn) {
            if (callback != null) {
                callback.userSuccessfullySignedIn();
            }
            if (uiCallback != null) {
                uiCallback.userSuccessfullySignedIn();
            }
        } else {
            if (callback != null) {
                callback.userCancelledSignIn();
            }
            if (uiCallback != null) {
                uiCallback.userCancelledSignIn();
            }
        }
    }

    /**
     * Shows a view that has just come onto the stack, or back on top, and runs its
     * onPushViewCompleted.
     */
    public static class DelayedInitializer implements Runnable {
        private final DelayedInitView mView;

        /**
         * @param view      the view to initialize
         * @param immediate true runs it now; false posts it to the UI thread, after the view
         *                  is shown
         */
        public DelayedInitializer(DelayedInitView view, boolean immediate) {
            mView = view;
            if (immediate) {
                run();
            } else {
                Platform.Factory.getInstance().invokeLater(this);
            }
        }

        public void run() {
            // A view hidden while covered (the home, before a search) shows again.
            ((View) mView).setVisibility(View.VISIBLE);
            mView.onPushViewCompleted();
        }
    }

    /**
     * The holder of the view stack, created and made the content view on first use, so
     * subclasses can still request window features after onCreate.
     */
    public ViewAnimator getViewAnimator() {
        if (mViewAnimator == null) {
            mViewAnimator = new ViewAnimator(this);
            mViewAnimator.setInAnimation(this, android.R.anim.fade_in);
            mViewAnimator.setOutAnimation(this, android.R.anim.fade_out);
            setContentView(mViewAnimator);
        }
        return mViewAnimator;
    }

    /**
     * @return the view on screen, or null when the stack is empty
     */
    public View getCurrentView() {
        return mViewAnimator == null ? null : mViewAnimator.getCurrentView();
    }

    /**
     * Puts view on top of the stack and shows it.
     */
    public void pushView(View view) {
        ViewAnimator va = getViewAnimator();
        closeSoftKeyboard();
        va.addView(view);
        va.setDisplayedChild(va.getChildCount() - 1);
        viewAdded(view);
    }

    /**
     * Removes the top view and shows the one below it. With only the root left, the activity
     * finishes.
     */
    public void popView() {
        ViewAnimator va = getViewAnimator();
        int count = va.getChildCount();
        if (count <= 1) {
            finish();
            return;
        }
        closeSoftKeyboard();
        va.setDisplayedChild(count - 2);
        va.removeViewAt(count - 1);
        showTitle(va.getCurrentView());
    }

    /**
     * Removes every view above the root.
     */
    public void popToRoot() {
        ViewAnimator va = getViewAnimator();
        int count = va.getChildCount();
        if (count > 1) {
            closeSoftKeyboard();
            va.setDisplayedChild(0);
            va.removeViews(1, count - 1);
            showTitle(va.getCurrentView());
        }
    }

    /**
     * Replaces the top view by view, so back does not return to the old one.
     */
    public void swapView(View view) {
        ViewAnimator va = getViewAnimator();
        int count = va.getChildCount();
        if (count == 0) {
            pushView(view);
            return;
        }
        closeSoftKeyboard();
        va.addView(view);
        va.setDisplayedChild(count);
        va.removeViewAt(count - 1);
        viewAdded(view);
    }

    /**
     * Clears the stack and makes view its root.
     */
    public void setRootView(View view) {
        ViewAnimator va = getViewAnimator();
        closeSoftKeyboard();
        va.removeAllViews();
        va.addView(view);
        va.setDisplayedChild(0);
        viewAdded(view);
    }

    /**
     * Clears the stack.
     */
    public void removeAllViews() {
        getViewAnimator().removeAllViews();
    }

    /**
     * What the activity does in onStop: one of the STOP_BEHAVIOR constants.
     */
    public void setStopBehavior(int stopBehavior) {
        mStopBehavior = stopBehavior;
    }

    /**
     * Called once the user has accepted the EULA (see EulaDialog); screens that waited for it
     * start their work here.
     */
    public void onEulaAccepted() {
    }

    /**
     * Shows target: a ProductController opens its details page, a Uri is viewed by whichever
     * activity handles it.
     */
    public void forward(Object target) {
        if (target instanceof ProductController) {
            getGlobalNavigationController().launchDetailsPage(this, (ProductController) target);
        } else if (target instanceof Uri) {
            startActivity(new Intent(Intent.ACTION_VIEW, (Uri) target));
        }
    }

    /**
     * Shows the sign-in screen. When it ends, the non-null callbacks are told whether the user
     * signed in (see onLoginFinished). The outcome is handed back statically rather than through
     * onActivityResult, because subclasses override that without calling super.
     *
     * @param callback   usually the controller's, to replay the call that needed a sign-in
     * @param uiCallback usually the screen's own
     */
    public void authenticateUser(UserSubscriber.Callback callback, UserSubscriber.Callback uiCallback) {
        sLoginCallback = callback;
        sLoginUiCallback = uiCallback;
        sLoginPending = true;
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Opens the search dialog with query.
     */
    public boolean onSearchRequested(String query, boolean selectInitialQuery) {
        startSearch(query, selectInitialQuery, null, false);
        return true;
    }

    /**
     * Hides the soft keyboard if it is showing.
     */
    public void closeSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        IBinder token = null;
        if (focus != null) {
            token = focus.getWindowToken();
        } else if (getWindow().peekDecorView() != null) {
            token = getWindow().peekDecorView().getWindowToken();
        }
        if (imm != null && token != null) {
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    /**
     * Back pops a pushed view; at the root it is left to onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && mViewAnimator != null && mViewAnimator.getChildCount() > 1) {
            popView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Applies the stop behaviour, except while a sign-in started here is on top: the views
     * waiting for its outcome stay.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (sLoginPending) {
            return;
        }
        switch (mStopBehavior) {
            case STOP_BEHAVIOR_FINISH:
                finish();
                break;
            case STOP_BEHAVIOR_RESET:
            case STOP_BEHAVIOR_POP_TO_ROOT:
                if (mViewAnimator != null) {
                    popToRoot();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ApplicationContextDelegate delegate = getGlobalNavigationController();
        if (delegate == null) {
            return super.onCreateOptionsMenu(menu);
        }
        return delegate.onCreateOptionsMenu(menu, this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        ApplicationContextDelegate delegate = getGlobalNavigationController();
        if (delegate == null) {
            return super.onPrepareOptionsMenu(menu);
        }
        return delegate.onPrepareOptionsMenu(menu, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ApplicationContextDelegate delegate = getGlobalNavigationController();
        if (delegate != null && delegate.onOptionsItemSelected(item, this)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The steps for a view that has just come onto the stack: its title, then its delayed
     * initialization.
     */
    private void viewAdded(View view) {
        showTitle(view);
        if (view instanceof DelayedInitView) {
            new DelayedInitializer((DelayedInitView) view, false);
        }
    }

    /**
     * Shows the view's title; a view that gives none shows the activity's own title.
     */
    private void showTitle(View view) {
        if (mOwnTitle == null) {
            mOwnTitle = getTitle();
        }
        String title = view instanceof TitleProvider ? ((TitleProvider) view).getTitle() : null;
        setTitle(title != null ? title : mOwnTitle);
    }
}
