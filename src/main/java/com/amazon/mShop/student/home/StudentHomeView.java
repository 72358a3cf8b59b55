/*
 * Builds the student home screen as a scroll view: onFinishInflate caches child views, and
 * onPushViewCompleted wires the listeners once, then on every push restores the last search term,
 * refreshes the sign-in row and the learn-about pane, and starts startup network work. A swiper
 * holds promo panes, the learn-about pane and deal panes; deal panes arrive through
 * DealsSlotController callbacks, and updateSwipeDots keeps the page dots in step with the pane
 * count. The subscriptionStatus field and a persisted boolean under KEY_LAST_USER_WAS_STUDENT are
 * written by the user and subscription callbacks. They are read at inflation and on push to decide
 * whether the learn-about pane is shown. onFinishInflate must run before onPushViewCompleted,
 * because the latter uses the views it found; onConfigurationChanged builds a fresh instance and
 * calls onPushViewCompleted on it directly.
 */
package com.amazon.mShop.student.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.amazon.mShop.android.DelayedInitView;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.android.account.LoginActivity;
import com.amazon.mShop.android.account.LogoutActivity;
import com.amazon.mShop.android.net.NetInfo;
import com.amazon.mShop.android.net.PageMetricsObserver;
import com.amazon.mShop.control.goldbox.DealsSlotController;
import com.amazon.mShop.control.goldbox.DealsSlotSubscriber;
import com.amazon.mShop.control.home.HomeController;
import com.amazon.mShop.control.search.SearchResultsBrowser;
import com.amazon.mShop.goldbox.DealView;
import com.amazon.mShop.home.EulaDialog;
import com.amazon.mShop.home.HomeActivity;
import com.amazon.mShop.model.auth.User;
import com.amazon.mShop.model.auth.UserListener;
import com.amazon.mShop.platform.Platform;
import com.amazon.mShop.search.SearchActivity;
import com.amazon.mShop.student.sellyourstuff.SellYourStuffActivity;
import com.amazon.mShop.student.tradeinlist.TradeInListController;
import com.amazon.mShop.student.util.AmazonBrandedStudentWebActivity;
import com.amazon.mShop.student.util.StudentUIUtils;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.DealSlot;

/**
 * This is the custom view for the student app home screen.
 * It presents the user with the option to scan a bar code or search
 * by title.  It also shows a message that prompts student customers
 * to sign in or informs students that they are already signed in, if
 * they are signed in.
 */
public class StudentHomeView extends ScrollView implements TitleProvider, DelayedInitView,
            UserListener, SubscriptionStatusSubscriber, DealsSlotSubscriber, ViewSwiperSubscriber {

    /**
     * Data-store key for a boolean that is set true when a subscription status other than 5
     * arrives, and false on sign-out, on status 5 or when the status call fails; it is read at
     * inflation and on push to hide or skip the learn-about pane.
     */
    public static final String KEY_LAST_USER_WAS_STUDENT = "keyLastUserWasStudent";

    /**
     * The constructor casts the context to HomeActivity, so this view can only be inflated inside
     * that activity; any other context throws ClassCastException.
     */
    private final HomeActivity mActivity;

    private EditText mSearchInput;
    private ViewSwitcher mViewSwitcher;
    private Button mBarCodeSearch;
    private View mBarCodeSection;
    private TextView mSignInMessage;
    private ImageView mBooksImage;
    // Buy Header
    private TextView mBuyHeader;
    // Buy Subheader
    private TextView mBuySubHeader;
    // Sell Header
    private TextView mSellHeader;
    // Sell Small Header
    private TextView mSellSmallHeader;
    // Sell Subheader
    private TextView mSellSubHeader;
    // Learn More
    private TextView mLearnAboutStudent;
    /**
     * Sign-in row; setupLoginLogoutButton swaps its click listener between login and logout
     * according to whether a user is present.
     */
    private View mSignInView;
    /**
     * Made visible only when the signed-in user's isPrime() is true, and invisible otherwise,
     * which keeps its space in the layout.
     */
    private View mSignInPrimeView;
    /**
     * Last known subscription status. It starts at 5 and is reset to 5 on sign-out and on a failed
     * status call; for a signed-in user, any other value hides the learn-about pane in
     * updateLearnMoreButton.
     */
    private int subscriptionStatus = 5;
    /**
     * Swiper of panes; every use below is guarded by a null check or follows one, and it only
     * flips on screens where hasFireResolutionOrGreater is false.
     */
    private ViewSwiper mDealsFlipper;
    private View mSellYourStuffView;
    private View mLearnAboutStudentView;
    /**
     * Guards the one-time wiring in onPushViewCompleted, so repeated pushes of the same view do
     * not add a second TextWatcher, key listener or set of promo panes.
     */
    private boolean mViewsInitialized = false;
    /**
     * True until the posted startup runnable calls phoneHome; it lives on the instance, so the
     * fresh view built by onConfigurationChanged starts out true again.
     */
    private boolean mApplicationStarted = true;
    /**
     * Started in the constructor under the page name "Home"; onDetachedFromWindow cancels it if it
     * has not finished by then.
     */
    private PageMetricsObserver mPageMetricsObserver;
    private final SubscriptionStatusController subscriptionStatusController;
    final DealsSlotController mDealsSlotController;
    // Whether the book bag has already been shown once.
    private static boolean gHasShownBookBag = false;

    /**
     * Delay in milliseconds, 5000, before the background thread in onPushViewCompleted posts the
     * switch from the book image to the deals, in landscape only and only while gHasShownBookBag
     * is false.
     */
    private static final long BOOK_BAG_WAIT = 5000; // 5 seconds

    /**
     * Inflation constructor; the metrics observer and both controllers are created here, before
     * onFinishInflate runs, so they exist for every later callback.
     */
    public StudentHomeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mActivity = (HomeActivity) context;
        mPageMetricsObserver = PageMetricsObserver.start("Home");

        subscriptionStatusController = new SubscriptionStatusController(this);
        // The same pixel size is passed as both width and height limit, so deal images are bounded
        // by a square of that dimension.
        final int maxImageDimension = getResources().getDimensionPixelSize(
                R.dimen.student_home_deal_pane_image_height);
        mDealsSlotController = new DealsSlotController(this,
                maxImageDimension, maxImageDimension);
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.mShop.android.TitleProvider#getTitle()
     */
    @Override
    public String getTitle() {
        return super.getResources().getString(R.string.student_app_name);
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#onWindowFocusChanged(boolean)
     */
    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus) {
        // On regaining focus, for example after coming back from search, the stored term is put
        // back and the cursor moved to its end. Setting the text fires the TextWatcher, but
        // because the text then equals the stored term no new search is requested.
        if (hasWindowFocus) {
            String previousSearchTerm = SearchActivity.getPreviousSearchTerm();
            if (null != previousSearchTerm) {
                mSearchInput.setTextKeepState(previousSearchTerm);
                Editable searchInputEditable = mSearchInput.getText();
                Selection.setSelection(searchInputEditable, searchInputEditable.length());
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#onFinishInflate()
     */
    @Override
    protected void onFinishInflate() {
        // Caches every child view used later; lookups return null if the layout lacks an id, and
        // only mSellSmallHeader is null-checked before use.
        super.onFinishInflate();

        mSellYourStuffView = findViewById(R.id.student_home_sell_your_stuff);
        mLearnAboutStudentView = findViewById(R.id.student_home_learn_about_student);
        mSearchInput = (EditText) findViewById(R.id.student_home_search_input);
        mBarCodeSection = findViewById(R.id.student_home_barcode_section);
        mBarCodeSearch = (Button) findViewById(R.id.student_home_bar_code_button);
        mSignInMessage = (TextView) findViewById(R.id.student_home_sign_in_text);
        mSignInView = findViewById(R.id.student_sign_in_view);
        mSignInPrimeView = findViewById(R.id.student_home_sign_in_prime);
        mDealsFlipper = (ViewSwiper) findViewById(R.id.student_home_deal_flipper);
        mViewSwitcher = (ViewSwitcher) findViewById(R.id.student_home_view_switcher);
        mBooksImage = (ImageView) findViewById(R.id.student_home_book_image);
        // Buy Header
        mBuyHeader = (TextView) findViewById(R.id.student_home_buy_header);
        // Buy Subheader
        mBuySubHeader = (TextView) findViewById(R.id.student_home_buy_sub_header);
        // Sell Header
        mSellHeader = (TextView) findViewById(R.id.student_home_sell_header);
        // Sell Small Header
        mSellSmallHeader = (TextView) findViewById(R.id.student_home_sell_small_header);
        // Sell Subheader
        mSellSubHeader = (TextView) findViewById(R.id.student_home_sell_sub_header);
        // Learn More
        mLearnAboutStudent = (TextView) findViewById(R.id.student_home_learn_about_student_text_view);

        // A known student does not need the "learn about student" pane.
        User user = User.getUser();
        // Both a current user and the stored flag are needed. In landscape the pane is only hidden
        // and stays in the layout; in portrait it is taken out of the swiper when it is a child
        // there.
        if (null != user &&
            Platform.Factory.getInstance().getDataStore().getBoolean(KEY_LAST_USER_WAS_STUDENT)) {
            boolean isLandscape = (mActivity.getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_LANDSCAPE);
            if (isLandscape) {
                mLearnAboutStudentView.setVisibility(View.GONE);
            } else {
                // indexOfChild returns -1 when the view is not a direct child, so the check keeps
                // removeViewAt from being called with an invalid index.
                int childIndex = mDealsFlipper.indexOfChild(mLearnAboutStudentView);
                if (childIndex >= 0) {
                    mDealsFlipper.removeViewAt(childIndex);
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#onDetachedFromWindow()
     */
    @Override
    protected void onDetachedFromWindow() {
        // Stops user callbacks to this view, cancels the page metrics if still running and cancels
        // the deals controller's request.
        super.onDetachedFromWindow();
        User.removeUserListener(this);
        if (!mPageMetricsObserver.isFinished()){
            mPageMetricsObserver.onCancelled();
        }
        mDealsSlotController.cancel();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // Rebuild the home view for the new configuration.
        if ( Build.VERSION.SDK_INT > 7 ) {
            // The superclass handler is only called above SDK level 7; on older levels it is
            // skipped.
            super.onConfigurationChanged( newConfig );
        }
        // The new instance is inflated from the same layout, so it picks up the resources for the
        // new orientation. It replaces the root view and is initialised by calling
        // onPushViewCompleted directly.
        StudentHomeView v = (StudentHomeView) View.inflate(mActivity, R.layout.student_home, null);
        mActivity.replaceRootView(v);
        v.onPushViewCompleted();
    }

    private boolean isAmazonAppStoreInstalled() {
        // Both package checks go through isAppInstalled; their results decide which single promo
        // pane, if any, is added to the swiper.
        return isAppInstalled("com.amazon.venezia");
    }

    private boolean isAmazonMp3AppInstalled() {
        return isAppInstalled("com.amazon.mp3");
    }

    /**
     * The parameter is a package name. getPackageInfo throws NameNotFoundException when the
     * package is absent, so installed becomes true only if the call returns normally.
     */
    private boolean isAppInstalled(final String uri) {
        PackageManager pm = mActivity.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            installed = true;
         } catch (PackageManager.NameNotFoundException e) {
            installed = false;
         }
         return installed;
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.mShop.android.DelayedInitView#onPushViewCompleted()
     */
    public void onPushViewCompleted() {

        // One-time wiring; everything inside this block runs only on the first push of this
        // instance.
        if (!mViewsInitialized) {
            mSearchInput.setOnKeyListener(new OnKeyListener() {
                public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                    // Enter or D-pad center on key down runs startSearch when the text is not
                    // empty and the key is Enter; otherwise, with empty text or D-pad center, the
                    // text goes to the activity's search with flag true. Both keys return true on
                    // down and up, so the EditText's own handling of them is skipped.
                    if (KeyEvent.KEYCODE_ENTER == keyCode  || KeyEvent.KEYCODE_DPAD_CENTER == keyCode ) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            final String searchText = (mSearchInput.getEditableText().toString());
                            if (!Util.isEmpty(searchText) && KeyEvent.KEYCODE_ENTER == keyCode) {
                                startSearch();
                            } else {
                                mActivity.onSearchRequested(searchText, true);
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });

            mSearchInput.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    // A tap on the box opens the activity's search with no arguments.
                    mActivity.onSearchRequested();
                }
            });

            mSearchInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the box first stores "" as the previous term, so the comparison
                    // below sees "" equal to "" and requests nothing.
                    if (s.length() == 0) {
                        SearchActivity.setPreviousSearchTerm("");
                    }
                    // Any text that differs from the stored term hides the activity's current view
                    // and sends the text with flag false. For example, with "math" stored, typing
                    // "math1" differs and requests a search for "math1".
                    if (!s.toString().equals(SearchActivity.getPreviousSearchTerm())) {
                        // hide the previous search view
                        View view = mActivity.getCurrentView();
                        if (null != view) {
                            view.setVisibility(View.INVISIBLE);

                        }
                        mActivity.onSearchRequested(s.toString(), false);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                        int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                        int count) {
                }

            });

            /// check if device has a camera and if yes - display bar code scanner otherwise - hide it

            if (mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                // The barcode section is shown only on devices reporting a camera; INVISIBLE on
                // the other branch hides it but keeps its space in the layout.
                mBarCodeSection.setVisibility(View.VISIBLE);
                mBarCodeSearch.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        startBarCodeScan();
                    }
                });
            } else {
                mBarCodeSection.setVisibility(View.INVISIBLE);
            }

            // The sell pane opens SellYourStuffActivity on tap.
            mSellYourStuffView.setClickable(true);
            mSellYourStuffView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, SellYourStuffActivity.class);
                    mActivity.startActivity(intent);
                }

            });

            // The whole swiper setup is skipped on screens where hasFireResolutionOrGreater is
            // true; there the later block restyles the learn-about pane instead.
            if (null != mDealsFlipper &&
                    !StudentUIUtils.hasFireResolutionOrGreater(mActivity)) {
                mDealsFlipper.addSubscriber(this);
                mDealsFlipper.setAnimateFirstView(true);

                // check if we have amazon store installed
                // if not add a link to download amazon store as a pane.
                boolean isLandscape = (mActivity.getResources().getConfiguration().orientation ==
                        Configuration.ORIENTATION_LANDSCAPE);
                // At most one promo pane is added: the first package's pane if it is missing, else
                // the second package's pane if that one is missing, and none when both are
                // installed.
                if (!isAmazonAppStoreInstalled()) {
                    View v;
                    if (isLandscape) {
                        v = View.inflate(mActivity, R.layout.view_swiper_app_store_view_landscape, null);
                    } else {
                        v = View.inflate(mActivity, R.layout.view_swiper_app_store_view, null);
                    }
                    mDealsFlipper.addView(v);
                } else if (!isAmazonMp3AppInstalled()) {
                    // otherwise offer the MP3 app
                    View v;
                    if (isLandscape) {
                        v = View.inflate(mActivity, R.layout.view_swiper_mp3_view_landscape, null);
                    } else {
                        v = View.inflate(mActivity, R.layout.view_swiper_mp3_view, null);
                    }
                    mDealsFlipper.addView(v);
                }

                // Without a network connection no deals are requested, flipping is not started
                // here and the view switcher keeps its first child.
                if (NetInfo.hasNetworkConnection()) {
                    mDealsSlotController.startDealsRequest();

                    // In landscape the switcher starts on the book image. The first time in the
                    // process, a background thread waits BOOK_BAG_WAIT and then posts a fade to
                    // the deals; later times, including a view rebuilt on rotation, switch at once
                    // because the flag is static.
                    if (isLandscape) {
                        mViewSwitcher.setOutAnimation(new AlphaAnimation(1, 0));
                        mViewSwitcher.getOutAnimation().setDuration(250);
                        if (!gHasShownBookBag) {
                            // after a delay, switch from the book bag to the deals
                            Thread t = new Thread() {
                                public void run() {
                                    try {
                                        // An interrupted sleep is swallowed, so the post below
                                        // still runs, only earlier.
                                        Thread.sleep(BOOK_BAG_WAIT);
                                    } catch (Exception e) {
                                    }
                                    // post moves the view work onto the UI thread, since views may
                                    // only be changed there and not from this background thread.
                                    post(new Runnable() {
                                        public void run() {
                                            Animation dealInAnimation = new AlphaAnimation(0, 1);
                                            dealInAnimation.setDuration(250);
                                            dealInAnimation.setAnimationListener(new Animation.AnimationListener() {
                                                @Override
                                                public void onAnimationStart(Animation animation) {
                                                }

                                                @Override
                                                public void onAnimationRepeat(Animation animation) {
                                                }

                                                @Override
                                                public void onAnimationEnd(Animation animation) {
                                                    // reset the flipper animations
                                                    mDealsFlipper.resetAnimations();
                                                }
                                            });
                                            // The fade-in is set only for this first switch;
                                            // onAnimationEnd resets the flipper's animations to
                                            // their usual ones.
                                            mDealsFlipper.setInAnimation(dealInAnimation);
                                            mViewSwitcher.showNext();
                                            mDealsFlipper.startFlipping();
                                            gHasShownBookBag = true;
                                        }
                                    });
                                }
                            };
                            t.start();
                        } else {
                            mViewSwitcher.showNext();
                        }
                    } else {
                        // In portrait flipping starts at once, and setting the flag lets
                        // onDealSlotReceived start flipping itself when the flipper has stopped.
                        mDealsFlipper.startFlipping();
                        gHasShownBookBag = true;
                    }
                }

                // set the swipe dots for the panes present so far

                if (this.mDealsFlipper.getChildCount() == 1) {
                    ImageView dotsView = (ImageView) mDealsFlipper.getChildAt(0).findViewById(
                            R.id.view_swiper_dots);
                    if (dotsView != null) {
                        dotsView.setImageDrawable(
                            mActivity.getResources().getDrawable(R.drawable.dots2_1));
                    }
                } else if (this.mDealsFlipper.getChildCount() == 2) {
                    ImageView dotsView = (ImageView) mDealsFlipper.getChildAt(0).findViewById(
                            R.id.view_swiper_dots);
                    if (dotsView != null) {
                        dotsView.setImageDrawable(
                            mActivity.getResources().getDrawable(R.drawable.dots3_1));
                    }

                    dotsView = (ImageView) mDealsFlipper.getChildAt(1).findViewById(
                            R.id.view_swiper_dots);
                    if (dotsView != null) {
                        dotsView.setImageDrawable(
                            mActivity.getResources().getDrawable(R.drawable.dots3_2));
                    }

                }

            }
            // Large-screen restyle. getDimension already returns pixels, so COMPLEX_UNIT_PX keeps
            // setTextSize from scaling them a second time.
            if (StudentUIUtils.hasFireResolutionOrGreater(mActivity)) {
                // increase text size
                mSignInMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.student_home_header_tablet_text_size));
                // Buy Header
                mBuyHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.student_home_buy_header_tablet_text_size));
                // Buy Subheader
                mBuySubHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.student_home_buy_subheader_tablet_text_size));
                // Sell Header
                mSellHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.student_home_sell_header_tablet_text_size));
                // Sell Small Header
                if (null != mSellSmallHeader) {
                    // This header is null-checked because findViewById returns null when the
                    // inflated layout has no view with that id.
                    mSellSmallHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.student_home_sell_small_header_tablet_text_size));
                }
                // Sell Subheader
                mSellSubHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.student_home_sell_subheader_tablet_text_size));
                // Learn More
                mLearnAboutStudent.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.student_home_learn_about_tablet_text_size));
                // Hide swipe dots
                ImageView dotsView = (ImageView) mLearnAboutStudentView.findViewById(
                        R.id.view_swiper_dots);
                // The learn-about pane's dots are hidden because on these screens the swiper is
                // not set up or flipped above.
                if (dotsView != null &&
                        View.GONE != dotsView.getVisibility()) {
                    dotsView.setVisibility(View.GONE);
                }
                // replace original image with a large one
                mBooksImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.books_large));
            }
            // The image limit is set on the shared HomeController before the posted runnable below
            // calls phoneHome on it.
            HomeController homeController = HomeController.getInstance();
            // Set max image size
            homeController.setMaxImageDimension(200);
            mViewsInitialized = true;
        }

        // From here the code runs on every push: the trade-in search flag is cleared, the term
        // restored, the sign-in row refreshed and the learn-about pane updated.
        SearchActivity.setShouldDoTradeInSearch(false);

        String previousSearchTerm = SearchActivity.getPreviousSearchTerm();
        if (null != previousSearchTerm) {
            mSearchInput.setTextKeepState(previousSearchTerm);
            Editable searchInputEditable = mSearchInput.getText();
            Selection.setSelection(searchInputEditable, searchInputEditable.length());
        }

        User user = User.getUser();
        updateLoginButton(user);

        // For a signed-in user the pane is refreshed here only when the stored flag is false; the
        // status fetch runs in both cases, and its callback refreshes the pane again. With no user
        // the pane is always offered.
        if (null != user) {
            if (! Platform.Factory.getInstance().getDataStore().getBoolean(KEY_LAST_USER_WAS_STUDENT)) {
                updateLearnMoreButton(user);
            }
            subscriptionStatusController.doGetSubscriptionStatus(0, null);
        } else {
            updateLearnMoreButton(null);
        }

        // Posted so it runs after the current UI pass. If the EULA must be shown,
        // mApplicationStarted stays true, so a later push tries phoneHome again; network is also
        // required.
        post(new Runnable() {
            public void run() {
                if (EulaDialog.mustShowEula(mActivity)) {
                    new EulaDialog(mActivity).show();

                //Invoke phoneHome only after User Successfully Authorized EULA
                } else if (mApplicationStarted && NetInfo.hasNetworkConnection()) {
                    HomeController theHomeController = HomeController.getInstance();
                    theHomeController.setReturnCartItems(true);
                    theHomeController.phoneHome(
                            mApplicationStarted,
                            mApplicationStarted);
                    // Cleared after the call, so startup work runs once per view instance.
                    mApplicationStarted = false;

                    if (User.isLoggedIn()) {
                        TradeInListController theTradeInListController =
                                TradeInListController.getInstance();
                        // A load is started only when none is in progress, so repeated pushes do
                        // not start duplicate trade-in list loads.
                        if (!theTradeInListController.tradeInListIsLoading()) {
                            theTradeInListController.loadTradeInList(null);
                        }
                    }
                }
            }
        });
    }

    /**
     * With no user the row offers login, centres a question message and hides the prime view. With
     * a user it offers logout and fills the welcome format with getFullName(), left-aligned, with
     * the prime view shown only for prime users.
     */
    private void updateLoginButton(User user) {
        if (null == user) {
            setupLoginLogoutButton(true);
            mSignInMessage.setText(R.string.student_home_sign_in_message_question);
            mSignInMessage.setGravity(Gravity.CENTER);
            mSignInPrimeView.setVisibility(View.INVISIBLE);
        } else {
            setupLoginLogoutButton(false);

            String format = getResources().getString(
                    R.string.student_home_welcome_user);
            mSignInMessage.setText(String.format(format, user.getFullName()));
            mSignInMessage.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            if (user.isPrime()) {
                mSignInPrimeView.setVisibility(View.VISIBLE);
            } else {
                mSignInPrimeView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Hides the learn-about pane when a user is present and is prime or has a status other than 5.
     * For example, a signed-in non-prime user with status 5 falls to the show branch, and so does
     * any null user.
     */
    private void updateLearnMoreButton(User user) {
        boolean isLandscape = (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        if (null != user && (user.isPrime() ||
                (5 != subscriptionStatus))) {
            // The listener is cleared so the hidden or removed pane cannot still open the web
            // activity.
            mLearnAboutStudentView.setOnClickListener(null);
            mLearnAboutStudentView.setClickable(false);
            if (isLandscape) {
                mLearnAboutStudentView.setVisibility(View.GONE);
            } else {
                int childIndex = mDealsFlipper.indexOfChild(mLearnAboutStudentView);
                if (childIndex >= 0) {
                    mDealsFlipper.removeViewAt(childIndex);
                    // Dots are recounted only when a pane was actually removed.
                    updateSwipeDots();
                }
            }
        } else {
            // On landscape or large screens the pane stays in its layout and gets its own click
            // listener. In portrait it lives in the swiper without one, and a tap there reaches
            // the final branch of onViewSwiperViewTapped, which opens the same web activity.
            if (isLandscape || StudentUIUtils.hasFireResolutionOrGreater(mActivity)) {
                mLearnAboutStudentView.setVisibility(View.VISIBLE);
                mLearnAboutStudentView.setClickable(true);
                mLearnAboutStudentView.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        Intent intent = new Intent(
                                mActivity,
                                AmazonBrandedStudentWebActivity.class);
                        mActivity.startActivity(intent);
                    }
                });
            } else {
                int childIndex = mDealsFlipper.indexOfChild(mLearnAboutStudentView);
                // The pane is re-added only when it is not already a child, so repeated calls do
                // not add it twice.
                if (childIndex < 0) {

                    // detach the view from its current parent before adding it to the flipper

                    // returns null if the view is not attached to a parent
                    ViewParent theParent = mLearnAboutStudentView.getParent();
                    // addView throws IllegalStateException for a child that already has a parent,
                    // so the pane is detached from whatever parent holds it before being added.
                    if (null != theParent && theParent instanceof ViewGroup) {
                        ViewGroup vg = (ViewGroup) theParent;
                        vg.removeView(mLearnAboutStudentView);
                    }
                    mDealsFlipper.addView(mLearnAboutStudentView);
                    // Adding the pane changes the count, so the dots are redrawn for the new
                    // total.
                    updateSwipeDots();
                }
            }
        }
    }

    /**
     * One child hides its dots, two children get dots2_1 and dots2_2, and three get dots3_1 to
     * dots3_3, each made visible; four or more leave the dots unchanged. For example, learn-about,
     * one promo and one deal give three panes.
     */
    private void updateSwipeDots() {
        if (this.mDealsFlipper.getChildCount() == 1) {
            View v = mDealsFlipper.getChildAt(0);
            ImageView dotsView = (ImageView) v.findViewById(R.id.view_swiper_dots);
            if (dotsView != null &&
                    View.GONE != dotsView.getVisibility()) {
                dotsView.setVisibility(View.GONE);
            }
        } else if (this.mDealsFlipper.getChildCount() == 2) {
            View v = mDealsFlipper.getChildAt(0);
            ImageView dotsView = (ImageView) v.findViewById(R.id.view_swiper_dots);
            if (dotsView != null) {
                dotsView.setImageDrawable(
                        mActivity.getResources().getDrawable(R.drawable.dots2_1));
                if (View.VISIBLE != dotsView.getVisibility()) {
                    dotsView.setVisibility(View.VISIBLE);
                }
            }
            dotsView = (ImageView) mDealsFlipper.getChildAt(1).findViewById(
                    R.id.view_swiper_dots);
            if (dotsView != null) {
                dotsView.setImageDrawable(
                        mActivity.getResources().getDrawable(R.drawable.dots2_2));
                if (View.VISIBLE != dotsView.getVisibility()) {
                    dotsView.setVisibility(View.VISIBLE);
                }
            }
        } else if (this.mDealsFlipper.getChildCount() == 3) {
            View v = mDealsFlipper.getChildAt(0);
            ImageView dotsView = (ImageView) v.findViewById(R.id.view_swiper_dots);
            if (dotsView != null) {
                dotsView.setImageDrawable(
                        mActivity.getResources().getDrawable(R.drawable.dots3_1));
                if (View.VISIBLE != dotsView.getVisibility()) {
                    dotsView.setVisibility(View.VISIBLE);
                }
            }
            dotsView = (ImageView) mDealsFlipper.getChildAt(1).findViewById(
                    R.id.view_swiper_dots);
            if (dotsView != null) {
                dotsView.setImageDrawable(
                        mActivity.getResources().getDrawable(R.drawable.dots3_2));
                if (View.VISIBLE != dotsView.getVisibility()) {
                    dotsView.setVisibility(View.VISIBLE);
                }
            }
            dotsView = (ImageView) mDealsFlipper.getChildAt(2).findViewById(
                    R.id.view_swiper_dots);
            if (dotsView != null) {
                dotsView.setImageDrawable(
                        mActivity.getResources().getDrawable(R.drawable.dots3_3));
                if (View.VISIBLE != dotsView.getVisibility()) {
                    dotsView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Login passes USER_INITIATED_LOGIN true. Logout is started for a result with request code 1,
     * which the activity receives, so any handling of it happens there.
     */
    private void setupLoginLogoutButton(final boolean setupForLogin) {
        if (setupForLogin) {
            mSignInView.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    intent.putExtra("USER_INITIATED_LOGIN", true);
                    mActivity.startActivity(intent);
                }
            });
        } else {
            // setup for sign out
            mSignInView.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    // start the logout activity
                    Intent intent = new Intent(mActivity, LogoutActivity.class);
                    mActivity.startActivityForResult(intent, 1);
                }
            });
        }
    }

    private void startBarCodeScan() {
        // start search activity for barcode,
        // with "BARCODE_SEARCH_QUERY_KEYWORD" as the data URI

        Intent searchIntent = new Intent(getContext(), SearchActivity.class);
        // SearchActivity is started with ACTION_VIEW and this literal as its data URI, which marks
        // the request as a barcode scan rather than a text query.
        searchIntent.setData(Uri.parse("BARCODE_SEARCH_QUERY_KEYWORD"));
        searchIntent.setAction(Intent.ACTION_VIEW);
        getContext().startActivity(searchIntent);
    }

    /**
     * The text is passed through validateQuery, and nothing starts when the result is empty;
     * otherwise it goes to SearchActivity as the "query" extra.
     */
    private void startSearch() {
        // start search non voice search
        Editable editable = mSearchInput.getText();
        if (null != editable) {
            String query =
                    SearchResultsBrowser.validateQuery(editable.toString());
            if (!Util.isEmpty(query)) {

                Activity activity = (Activity) getContext();
                Intent searchIntent = new Intent(activity, SearchActivity.class);
                searchIntent.putExtra("query", query);

                // start non voice search
                activity.startActivity(searchIntent);
            }
        }
    }

    /**
     * Refreshes the sign-in row and refetches the status; the status callback then refreshes the
     * learn-about pane.
     */
    public void userUpdated(final User user) {
        updateLoginButton(user);
        subscriptionStatusController.doGetSubscriptionStatus(0, null);
    }

    /**
     * Same steps as userUpdated: refresh the sign-in row, then refetch the status so its callback
     * can update the learn-about pane.
     */
    public void userSignedIn(final User user) {
        updateLoginButton(user);
        subscriptionStatusController.doGetSubscriptionStatus(0, null);
    }

    /**
     * Resets the status to its starting value 5 and clears the stored flag, then offers the
     * learn-about pane again, since no user is present.
     */
    public void userSignedOut() {
        updateLoginButton(null);
        subscriptionStatus = 5;
        Platform.Factory.getInstance().getDataStore().putBoolean(KEY_LAST_USER_WAS_STUDENT, false);
        updateLearnMoreButton(null);
    }

    /**
     * Stores the status, persists whether it differs from 5, and refreshes the pane with the
     * current user. A null user still shows the pane.
     */
    public void onReceiveSubscriptionStatus(final int argSubscriptionStatus) {
        subscriptionStatus = argSubscriptionStatus;
        if (5 != subscriptionStatus) {
            Platform.Factory.getInstance().getDataStore().putBoolean(KEY_LAST_USER_WAS_STUDENT, true);
        } else {
            Platform.Factory.getInstance().getDataStore().putBoolean(KEY_LAST_USER_WAS_STUDENT, false);
        }
        updateLearnMoreButton(User.getUser());
    }

    /**
     * A failed status call resets the status and clears the flag but does not refresh the pane; a
     * failed deals call cancels the deals controller, and any other method is ignored.
     */
    public void onError(final Exception e,
            final ServiceCall sc) {
        String methodName = sc.getMethod();
        if ("get_subscription_status_v18" == methodName) {
            subscriptionStatus = 5;
            Platform.Factory.getInstance().getDataStore().putBoolean(KEY_LAST_USER_WAS_STUDENT, false);
        } else if ("deals_v16" == methodName) {
            mDealsSlotController.cancel();
        }
    }

    /**
     * Inflates a deal pane for the current orientation, fills its text from the slot at index,
     * appends it to the swiper and recounts the dots.
     */
    public void onDealSlotReceived(final int index) {
        if (null != mDealsFlipper &&
                mDealsSlotController.getDealsSlots().size() > 0 &&
                index >= 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            boolean isLandscape = (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
            DealFlipperPane dealPane;
            if (isLandscape) {
                dealPane = (DealFlipperPane) layoutInflater.inflate(
                    R.layout.deal_pane_landscape,
                    null);
            } else {
                dealPane = (DealFlipperPane) layoutInflater.inflate(
                    R.layout.deal_pane,
                    null);
            }
            DealSlot slot = (DealSlot) mDealsSlotController.getDealsSlots().get(index);
            dealPane.updateTextContent(slot);
            mDealsFlipper.addView(dealPane);

            updateSwipeDots();

            // Flipping starts here only once the book bag has been shown. During the first
            // landscape delay the flag is still false, so the delayed runnable starts flipping
            // instead.
            if (!mDealsFlipper.isFlipping() && gHasShownBookBag) {
                // when this is the first deal pane, no need to animate the transition
                mDealsFlipper.setAnimateFirstView(false);
                mDealsFlipper.startFlipping();
            }
        }
    }

    /**
     * Looks for the pane whose tag is the same slot object, compared by identity, and updates only
     * the first match; with no match nothing happens.
     */
    public void onImageReceived(final int index) {
        if (null != mDealsFlipper &&
                mDealsSlotController.getDealsSlots().size() > index &&
                index >= 0) {
            DealSlot slot = (DealSlot) mDealsSlotController.getDealsSlots().get(index);

            // The pane showing this slot gets its image.
            for (int i = 0; i < mDealsFlipper.getChildCount(); i++) {
                View v = mDealsFlipper.getChildAt(i);
                if (v instanceof DealFlipperPane && v.getTag() == slot) {
                    DealFlipperPane dealPane = (DealFlipperPane) mDealsFlipper.getChildAt(i);
                    dealPane.updateThumbnail(slot);
                    break;
                }
            }
        }
    }

    /**
     * Routes swiper taps. A deal pane tagged with a DealSlot pushes a DealView for its deal, while
     * a deal pane without one does nothing. The two promo panes, matched by id, open a URL from a
     * string resource with ACTION_VIEW, and any other pane, including the learn-about pane, opens
     * the web activity.
     */
    public void onViewSwiperViewTapped(View v) {
        if (v instanceof DealFlipperPane) {
            DealFlipperPane p = (DealFlipperPane) v;
            if (null != p.getTag()  &&
                    p.getTag() instanceof DealSlot) {
                DealSlot dealSlot = (DealSlot) p.getTag();
                mActivity.pushView(new DealView(mActivity, dealSlot.getDeal()));
            }
        } else if (v.getId() == R.id.view_swiper_mp3_view) {
            Uri url = Uri.parse(
                    mActivity.getResources().getString(R.string.amazon_mp3_on_appstore_url));
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
            mActivity.startActivity(launchBrowser);
        } else if (v.getId() == R.id.view_swiper_app_store_view) {
            Uri url = Uri.parse(
                    mActivity.getResources().getString(R.string.amazon_appstore_url));
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
            mActivity.startActivity(launchBrowser);
        } else {
            Intent intent = new Intent(
                    mActivity,
                    AmazonBrandedStudentWebActivity.class);
            mActivity.startActivity(intent);
        }
    }
}
