package com.amazon.mShop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.widget.ViewAnimator;

import com.amazon.mShop.about.AboutActivity;
import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.AmazonBrandedWebView;
import com.amazon.mShop.android.ApplicationContextDelegate;
import com.amazon.mShop.android.DelayedInitView;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.android.cart.CartActivity;
import com.amazon.mShop.android.localeswitch.LocaleSwitchActivity;
import com.amazon.mShop.android.util.BuildUtils;
import com.amazon.mShop.android.util.ConfigUtils;
import com.amazon.mShop.android.util.EmailUtils;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.android.wishlist.WishListActivity;
import com.amazon.mShop.android.youraccount.YourAccountActivity;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.details.ProductDetailsView;
import com.amazon.mShop.goldbox.GoldboxActivity;
import com.amazon.mShop.help.HelpActivity;
import com.amazon.mShop.home.HomeActivity;
import com.amazon.mShop.homeitems.HomeItemsActivity;
import com.amazon.mShop.platform.AndroidPlatform;
import com.amazon.mShop.platform.AppLocale;
import com.amazon.mShop.remembers.RemembersActivity;
import com.amazon.mShop.search.SearchActivity;
import com.amazon.mShop.search.SearchEntryActivity;
import com.amazon.mShop.student.tradeinlist.TradeInListActivity;
import com.amazon.mShop.student.util.AmazonBrandedStudentWebActivity;
import com.amazon.mShop.student.util.StudentUIUtils;
import com.amazon.mShop.youraccount.RemembersSettingsView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Vector;

/**
 * Base <code>Activity</code> for all MShop related <code>Activity</code>
 * Also installs the global navigation controller.
 */
public class MShopActivity extends AmazonActivity {
    /**
     * Request code for the push sell your stuff view
     */
    public static final int REQUEST_SELL_YOUR_STUFF_VIEW = 1000;

    /**
     * Result code for the push sell your stuff view
     */
    public static final int RESULT_PUSH_SELL_YOUR_STUFF_VIEW = 1001;

    /**
     * Search request query tag for the search entry page.
     */
    public static final String KEY_SEARCH_REQUEST_QUERY = "Query";

    /**
     * Search request tag to indicate whether the query text should have
     * the initial text selected.
     */
    public static final String KEY_SEARCH_SELECT_INITIAL_QUERY = "selectInitialQuery";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        if (ConfigUtils.isEnabled(this, R.string.config_isStudent))
        {
	        AndroidPlatform.setUp(this, "Student");
	        getCookieManager();
        }
        else
        {
	        AndroidPlatform.setUp(this, "Amazon.com");
        }
        // Creates the singleton that CookieSyncManager.getInstance relies on. The learn-more page
        // uses it, and the menu offers that page in every build.
        CookieSyncManager.createInstance(this);
        
        // Platform setup runs before super.onCreate, so the base class finds the platform already
        // configured during creation.
        super.onCreate(savedInstanceState);
        
        // Install the global navigation controller only once.
        if (AmazonActivity.getGlobalNavigationController() == null) {
            AmazonActivity.setGlobalNavigationController(new MShopApplicationContextDelegate());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        Intent intent = item.getIntent();
        if ( (intent != null)
                && (intent.getComponent() != null)
                && TradeInListActivity.class.getName().equals(intent.getComponent().getClassName())) {
            // MShopActivity catches trade-in list intents before the delegate sees them. It starts
            // them for a result so onActivityResult can push the sell your stuff view.
            startActivityForResult(item.getIntent(), REQUEST_SELL_YOUR_STUFF_VIEW);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultcode, Intent intent) {
        super.onActivityResult(requestCode, resultcode, intent);

        if (requestCode == REQUEST_SELL_YOUR_STUFF_VIEW) {
            if (resultcode == RESULT_PUSH_SELL_YOUR_STUFF_VIEW) {
                ViewAnimator va = getViewAnimator();
                // Both animations are cleared so the pushed view appears at once; they stay null
                // on this animator afterwards.
                va.setInAnimation(null);
                va.setOutAnimation(null);
                // Show the sell your stuff view on top of the current views.
                View oneView = View.inflate(this, R.layout.sell_your_stuff, null);
                // The inflated view goes on top of the existing stack, and showNext makes it the
                // displayed child.
                va.addView(oneView);
                va.showNext();
            }
        }
    }

    /**
     * Static, so it is shared by every activity and lazily created.
     */
    private static CookieManager gCookieManager = null;
    
    private static void createCookieManager()
    {
    	try
    	{
    		// Probes for the class first. If it is absent, the exception is swallowed and
    		// gCookieManager stays null.
    		Class.forName("java.net.CookieManager");
    		gCookieManager = new CookieManager(); 
    		gCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
    		// Installs a process-wide default handler that accepts cookies from any host.
    		CookieHandler.setDefault(gCookieManager);
    		
    	}
    	catch (ClassNotFoundException e)
    	{
    		// Do nothing
    	}
    }
    
    public static CookieManager getCookieManager()
    {
    	// Created on first request if onCreate did not create it. The result is null when the
    	// class is unavailable, and each later call tries again.
    	if (gCookieManager == null)
    		createCookieManager();
    	
    	return gCookieManager;
    }

    @Override
    public boolean onSearchRequested() {
        // This depends on the controller installed in onCreate. It opens search entry with no
        // query and the initial text selected.
        return AmazonActivity.getGlobalNavigationController().onSearchRequested(null, true, this);
    }

    @Override
    public boolean onSearchRequested(String query, boolean selectInitialQuery) {
        return AmazonActivity.getGlobalNavigationController().onSearchRequested(query, selectInitialQuery, this);
    }

    /**
     * Replace the current bottom view by the new view. The previous root
     * view is removed and not saved on the back stack.
     * @param newView new view to be added at the bottom of the view stack.
     */
    public void replaceRootView(View newView){
        ViewAnimator va = getViewAnimator();
        va.setInAnimation(null);
        va.setOutAnimation(null);

        int nbViews = va.getChildCount();
        // Save every view above the root, in the order they were pushed.
        Vector<View> viewsList = new Vector<View>();
        // Index 0 is the root being replaced, so saving starts at 1. With three children, only
        // indices 1 and 2 are kept.
        for (int i = 1; i < nbViews; i++) {
            View view = va.getChildAt(i);
            viewsList.addElement(view);
        }
        va.removeAllViews();
        // Add the new view as the first element of the viewflippper
        va.addView(newView);
        // Add back previously saved views in order they were added
        for (View view : viewsList) {
            va.addView(view);
            va.showNext();
        }
        // If there is a unique view in the view flipper, consider it the
        // root of the activity and do the initialization steps.
        if(viewsList.size() == 0){
            // Initialize title
            if(newView instanceof TitleProvider){
                String title = ((TitleProvider)newView).getTitle();
                if(title != null){
                    setTitle(title);
                }
            }
            // if this is a delayed view, initialize it now
            if(newView instanceof DelayedInitView){
                new DelayedInitializer((DelayedInitView)newView, false);
            }
        }

    }

    public void onEulaAccepted()
    {
    }

    /**
     * One instance is installed as the global navigation controller, so the stored menu ids are
     * shared by every activity. Each onCreateOptionsMenu call overwrites them.
     */
    static class MShopApplicationContextDelegate implements ApplicationContextDelegate
    {
        private static final String INTENT_ACTION_START_ACTIVITY = "intentActionStartActivity";

        public MShopApplicationContextDelegate()
        {
        }

        private int mCartMenuItemId;
        private int mTradeInListMenuItemId;
        private int mAboutMenuItemId;
        private int mLegalMenuItemId;
        private int mProvideFeedbackMenuItemId;


        public boolean launchDetailsPage(AmazonActivity activity,
                ProductController itemController)
        {
            //Display the product details page
            View productDetailsView = new ProductDetailsView(activity, itemController);
            activity.pushView(productDetailsView);
            return false;
        }
        
        public void setPreviousSearchTerm(String term) {
            SearchActivity.setPreviousSearchTerm(term);
        }

        public boolean onCreateOptionsMenu(Menu menu, AmazonActivity dthis)
        {
            boolean createdMenu = true;

            int count=0;
            if(ConfigUtils.isEnabled(dthis, R.string.config_isStudent))
            {
            	// setFlags runs first, and addMenuItem then adds REORDER_TO_FRONT, so the home
            	// intent carries both flags.
            	addMenuItem(++count, menu, R.string.home, R.drawable.android_menu_student_home,
                        getStartActivityIntent(dthis, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                        null, dthis);
                
            	// These ids are kept so onPrepareOptionsMenu can find the items and refresh their
            	// badge icons each time the menu opens. In the non-student build
            	// mTradeInListMenuItemId stays 0, which matches no item id.
            	mCartMenuItemId = addMenuItem(++count, menu, R.string.cart, 
                        StudentUIUtils.badgedIconForCountOfCartQuantity(dthis),
                        getStartActivityIntent(dthis, CartActivity.class), null).getItemId();

                mTradeInListMenuItemId = addMenuItem(++count, menu, R.string.trade_in_list_menu_item,
                		StudentUIUtils.badgedIconForCountOfTradeinListQuantity(dthis),
                        getStartActivityIntent(dthis, TradeInListActivity.class), null).getItemId();

                addMenuItem(++count, menu, R.string.more_wishlist_button, R.drawable.android_menu_student_wish_list,
                        getStartActivityIntent(dthis, WishListActivity.class), null, dthis);


                addMenuItem(++count, menu, R.string.more_your_account_button, R.drawable.android_menu_student_your_account,
                        getStartActivityIntent(dthis, YourAccountActivity.class), null, dthis);
            }
            else
            {
	            addMenuItem(++count, menu, R.string.home, R.drawable.android_menu_home,
	                        getStartActivityIntent(dthis, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
	                        null, dthis);
	            addMenuItem(++count, menu, R.string.search_menu_item, R.drawable.android_menu_search,
                        getSearchIntent(dthis), Character.valueOf('s'), dthis);
	            mCartMenuItemId = addMenuItem(++count, menu, R.string.cart, UIUtils.badgedIconForCountOfCartQuantity(dthis),
                        getStartActivityIntent(dthis, CartActivity.class), null).getItemId();

	            addMenuItem(++count, menu, R.string.more_wishlist_button, R.drawable.android_menu_wish_list,
	                        getStartActivityIntent(dthis, WishListActivity.class), null, dthis);
	            addMenuItem(++count, menu, R.string.more_your_account_button, R.drawable.android_menu_your_account,
	                        getStartActivityIntent(dthis, YourAccountActivity.class), null, dthis);
            }
            
            // generate 'more' option menu
            SubMenu more = menu.addSubMenu(Menu.NONE, ++count, 6, R.string.more);

            if(ConfigUtils.isEnabled(dthis, R.string.config_isStudent))
            {
                // The student build uses its own icon set, matching the items added above.
                more.setIcon(R.drawable.android_menu_student_more);
            }            
            else
            {
                more.setIcon(R.drawable.android_menu_more);
            }
            if (ConfigUtils.isEnabled(dthis, R.string.config_hasGoldbox))
        	{
        		addMenuItem(++count, more, R.string.goldbox_deal_of_the_day, R.drawable.goldbox_icon,
                    getStartActivityIntent(dthis, GoldboxActivity.class), null, dthis);        
        	}
            addMenuItem(++count, more, R.string.more_recommendations_button, android.R.drawable.ic_menu_more,
                        getStartActivityIntent(dthis, HomeItemsActivity.class),  null, dthis);
            if (ConfigUtils.isEnabled(dthis, R.string.config_hasRemembers))
            {
            	addMenuItem(++count, more, R.string.remembers, android.R.drawable.ic_menu_more,
                        RemembersActivity.makeIntentForMenuItem(dthis),  null, dthis);
            }
            // Only the non-student build offers the store switch.
            if (!ConfigUtils.isEnabled(dthis, R.string.config_isStudent)) {
                addMenuItem(++count, more, R.string.amazon_store, android.R.drawable.ic_menu_day,
                		getStartActivityIntent(dthis, LocaleSwitchActivity.class),  null, dthis);
            }
            addMenuItem(++count, more, R.string.more_learn_button, android.R.drawable.ic_menu_day,
                    getStartActivityIntent(dthis, AmazonBrandedStudentWebActivity.class),  null, dthis);
            addMenuItem(++count, more, R.string.more_help_button, android.R.drawable.ic_menu_day,
                    getStartActivityIntent(dthis, HelpActivity.class),  null, dthis);
            // The about, legal and feedback items have no intent. They are recognised only by
            // their saved ids in onOptionsItemSelected.
            mAboutMenuItemId = addMenuItem(++count, more, R.string.more_about_button, android.R.drawable.ic_menu_day,
                    null, null, dthis).getItemId();
            mLegalMenuItemId = addMenuItem(++count, more, R.string.legal_info_text, android.R.drawable.ic_menu_day,
            		null, null, dthis).getItemId();

            mProvideFeedbackMenuItemId  = addMenuItem(++count, more, R.string.more_provide_feedback_button,
                    android.R.drawable.ic_menu_day, null, null, dthis).getItemId();

            return createdMenu;
        }

        public boolean onPrepareOptionsMenu(Menu menu, AmazonActivity dthis)
        {
            if(ConfigUtils.isEnabled(dthis, R.string.config_isStudent))
            {
                // Assumes onCreateOptionsMenu already ran on this menu and stored these ids.
                menu.findItem(mCartMenuItemId).setIcon(StudentUIUtils.badgedIconForCountOfCartQuantity(dthis));
                menu.findItem(mTradeInListMenuItemId).setIcon(StudentUIUtils.badgedIconForCountOfTradeinListQuantity(dthis));
            }
            else
            {
                menu.findItem(mCartMenuItemId).setIcon(UIUtils.badgedIconForCountOfCartQuantity(dthis));
            }
            // Close software keyboard if open.
            dthis.closeSoftKeyboard();

            return true;
        }
        public boolean onOptionsItemSelected(MenuItem item,
                AmazonActivity dthis)
        {
            boolean handled = false;

            Intent intent = item.getIntent();
            // Only the uncached search item carries ACTION_SEARCH. When results are cached, the
            // item holds an explicit SearchActivity intent with no action, so this branch does not
            // match it.
            if ((intent != null) && Intent.ACTION_SEARCH.equals(intent.getAction())) {
            	onSearchRequested(null, true, dthis);
                handled = true;
            }
            else if (item.getItemId() == mProvideFeedbackMenuItemId) {
                String localeId = AppLocale.getInstance().getDefaultLocale();
                String versionNumber = BuildUtils.getVersionName(dthis);
                String about_version = dthis.getResources().getString(R.string.about_version);
                String versionString = String.format(about_version, versionNumber);
                // The marketplace id is resolved for the current default locale and is used only
                // in the non-student subject.
                String marketPlaceID = ConfigUtils.getStringForSpecificLocale(dthis, R.string.config_marketplace_id, localeId);

                String toAddress = null;
                String subject = null;
                if (ConfigUtils.isEnabled(dthis, R.string.config_isStudent)) {
	            	toAddress = dthis.getResources().getString(R.string.provide_feedback_to_address_student_android);
	            	subject = dthis.getResources().getString(R.string.provide_feedback_subject_student_android) + " (" + versionString + ")";
                }
                else
                {
	            	toAddress = dthis.getResources().getString(R.string.provide_feedback_to_address_android);
                	// Produces a subject of the form "<subject> (<version string> - <marketplace
                	// id>)". The student subject omits the marketplace id.
                	subject = dthis.getResources().getString(R.string.provide_feedback_subject_android) + " ("  + versionString + " - "+ marketPlaceID + ")";
                }

                EmailUtils.composeEmail(dthis, toAddress, subject, null);
                handled = true;
            }
            else if (item.getItemId() == mAboutMenuItemId) {

                // Push the about view.
                View aboutView = AboutActivity.getAboutView(dthis);
                dthis.pushView(aboutView);
                handled = true;
            }
            else if (item.getItemId() == mLegalMenuItemId) {

            	String uri = dthis.getResources().getString(R.string.legal_info_url_android);
            	String title = dthis.getResources().getString(R.string.legal_info_text);
                // Push the legal info web view.
                View webView = new AmazonBrandedWebView(dthis, uri, title);
                dthis.pushView(webView);
                handled = true;
            }
            else if (item.getItemId() == mTradeInListMenuItemId) {
                // setFlags replaces the REORDER_TO_FRONT flag added in addMenuItem, leaving only
                // CLEAR_TOP.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dthis.startActivity(intent);
                handled = true;
            }

            return handled;
        }

        private Intent getSearchIntent(AmazonActivity dthis)
        {
            Intent i = null;
            // use the search results activity if search results are cached.
            if (SearchActivity.hasSearchResults()) {
                i =  new Intent(dthis, SearchActivity.class);
            }
            else {
                i = new Intent(Intent.ACTION_SEARCH);
            }

            return i;
        }

        /**
         * Adds the given menu item to the menu.
         * @param itemId the id and order of the item.
         * @param menu the menu to which to add an item.
         * @param titleId the title resource for the item.
         * @param iconId the icon resource for the item.
         * @param intent the optional intent for the item.
         * @param shortcut the optional shortcut for the item.
         * @param dthis the activity used to load the icon.
         * @return the menu item that was added.
         */
        private MenuItem addMenuItem(int itemId, Menu menu, int titleId, int iconId, Intent intent, Character shortcut,
                AmazonActivity dthis)
        {
            return addMenuItem(itemId, menu, titleId, dthis.getResources().getDrawable(iconId), intent, shortcut);
        }

        /**
         * Adds the given menu item to the menu.
         * @param itemId the id and order of the item.
         * @param menu the menu to which to add an item.
         * @param titleId the title resource for the item.
         * @param icon the optional icon for the item.
         * @param intent the optional intent for the item.
         * @param shortcut the optional shortcut for the item.
         * @return the menu item that was added.
         */
        private MenuItem addMenuItem(int itemId, Menu menu, int titleId, Drawable icon, Intent intent, Character shortcut)
        {
            // The same number serves as id and order, so items show in the order they were added.
            // Because count is pre-incremented, real ids start at 1.
            MenuItem menuItem = menu.add(Menu.NONE, itemId, itemId, titleId);

            if(icon != null) menuItem.setIcon(icon);
            if(intent!= null) {
                // Bring an existing instance of the activity to the front
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                menuItem.setIntent(intent);
            }
            if (shortcut != null) menuItem.setAlphabeticShortcut(shortcut.charValue());

            return menuItem;
        }

        /**
         * Creates and returns a start activity intent for the given context and activity class.
         * @param context the context to which to send the start activity intent.
         * @param activityClass the activity to start.
         * @return the start activity intent.
         */
        private Intent getStartActivityIntent(Context context, Class<?> activityClass)
        {
            Intent i = new Intent(context, activityClass);
            // Menu intents get this custom action, so none of them equals ACTION_SEARCH in
            // onOptionsItemSelected.
            i.setAction(INTENT_ACTION_START_ACTIVITY);

            return i;
        }

    /* (non-Javadoc)
     * @see
     * com.amazon.mShop.android.ApplicationContextDelegate#pushRememberSettingsView
     * (com.amazon.mShop.android.AmazonActivity)
     */
    @Override
    public void pushRememberSettingsView(AmazonActivity dthis) {

        dthis.pushView(new RemembersSettingsView(dthis));
    }

        public boolean onSearchRequested(String query, boolean selectInitialQuery,
                AmazonActivity activity) {
            Intent i =  new Intent(activity, SearchEntryActivity.class);
            // query may be null, as it is when search comes from the menu or the search key.
            i.putExtra(MShopActivity.KEY_SEARCH_REQUEST_QUERY, query);
            i.putExtra(MShopActivity.KEY_SEARCH_SELECT_INITIAL_QUERY, selectInitialQuery);
            activity.startActivity(i);
            return true;
        }

    };
    
}
