/*
 * Renders the home screen from callbacks of the shared HomeController and
 * RemembersBadgeController. onPushViewCompleted subscribes this view to both and starts the home
 * call. Each object the call delivers is stored at its index in mItems, which the inner adapter
 * reads directly to build list rows. onHomeCallStarted empties that vector so a new call starts
 * from a blank list, and detaching from the window unsubscribes from both controllers. The child
 * views are looked up once in onFinishInflate, so every callback relies on inflation having
 * finished first.
 */
package com.amazon.mShop.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.DelayedInitView;
import com.amazon.mShop.android.ItemView;
import com.amazon.mShop.android.ObjectSubscriberAdapter;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.util.DimenUtils;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.home.HomeController;
import com.amazon.mShop.control.home.HomeSubscriber;
import com.amazon.mShop.control.remembers.RemembersBadgeController;
import com.amazon.mShop.control.remembers.RemembersBadgeSubscriber;
import com.amazon.mShop.details.ProductDetailsActivity;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.HomeItem;
import com.amazon.rio.j2me.client.services.mShop.Notification;

import java.util.Vector;

/**
 * The home page of the regular build, root of the home layout: the title, subtitle and
 * notification of the home call, the count of new Remembers matches, a search box that opens the
 * search entry, and the home items. Each time it comes on screen it phones home, after the EULA.
 */
public class HomeView extends LinearLayout implements DelayedInitView, HomeSubscriber,
        RemembersBadgeSubscriber, View.OnClickListener, AdapterView.OnItemClickListener {

    private final AmazonActivity mActivity;

    /**
     * Home items at the index the home call gives them; slots can be null where a later index
     * arrived before an earlier one.
     */
    private final Vector mItems = new Vector();

    private final HomeItemsAdapter mAdapter;

    private TextView mTitle;

    private TextView mSubTitle;

    private TextView mNotification;

    private TextView mRemembersBadge;

    /**
     * Whether the next home call is the first since the application started.
     */
    private static boolean sApplicationStarted = true;

    public HomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast means only an AmazonActivity can inflate this view; any other context throws
        // ClassCastException here.
        mActivity = (AmazonActivity) context;
        mAdapter = new HomeItemsAdapter();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up here rather than in the constructor because the children exist only once
        // inflation has finished.
        mTitle = (TextView) findViewById(R.id.home_title);
        mSubTitle = (TextView) findViewById(R.id.home_subtitle);
        mNotification = (TextView) findViewById(R.id.home_notification);
        mRemembersBadge = (TextView) findViewById(R.id.home_remembers_badge);
        findViewById(R.id.home_search_box).setOnClickListener(this);
        ListView items = (ListView) findViewById(R.id.home_items);
        items.setAdapter(mAdapter);
        items.setOnItemClickListener(this);
    }

    /**
     * Phones home, once the EULA is accepted; accepting it brings the activity back here.
     */
    public void onPushViewCompleted() {
        // While the EULA is pending, nothing is subscribed and no call starts; the home call waits
        // for a later onPushViewCompleted.
        if (EulaDialog.mustShowEula(mActivity)) {
            new EulaDialog(mActivity).show();
            return;
        }
        HomeController controller = HomeController.getInstance();
        controller.addSubscriber(this);
        RemembersBadgeController.getInstance().setSubscriber(this);
        // Images are requested at the list row size, so a row shows them without scaling to a
        // larger size.
        controller.setMaxImageDimension(DimenUtils.getListImageSizeInPixels(this));
        controller.setReturnCartItems(true);
        // The static flag is read and then cleared, so only the first home call since the class
        // loaded passes true, even from a new HomeView.
        controller.phoneHome(sApplicationStarted, true);
        sApplicationStarted = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribing keeps both singletons from calling into a view that is no longer on
        // screen.
        HomeController.getInstance().removeSubscriber(this);
        RemembersBadgeController.getInstance().setSubscriber(null);
    }

    /**
     * The search box opens the search entry.
     */
    public void onClick(View v) {
        mActivity.onSearchRequested();
    }

    /**
     * A home item opens its product page.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProductDetailsActivity.start(mActivity, (HomeItem) parent.getItemAtPosition(position));
    }

    public void onHomeCallStarted() {
        // Clears the previous call's items and notification so they don't linger while the new
        // call loads.
        mItems.removeAllElements();
        mAdapter.notifyDataSetChanged();
        mNotification.setVisibility(View.GONE);
    }

    public void onHomeTitleReceived(String title) {
        mTitle.setText(title);
    }

    public void onHomeSubTitleReceived(String subTitle) {
        mSubTitle.setText(subTitle);
    }

    public void onNotificationReceived(Notification notification) {
        String text = notification.getMessage();
        // With title "Sale" and message "Today only" the text is "Sale\nToday only"; with only a
        // title it is "Sale"; with an empty title the message stands alone.
        if (!Util.isEmpty(notification.getTitle())) {
            text = Util.isEmpty(text) ? notification.getTitle() : notification.getTitle() + "\n" + text;
        }
        mNotification.setText(text);
        // When both title and message are empty, the notification is hidden rather than shown
        // blank.
        mNotification.setVisibility(Util.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows how many of the user's Remembers photos have found a match since the last look.
     */
    public void onRemembersUpdatedItemsCountReceived(int remembersUpdatedItemsCount) {
        mRemembersBadge.setText(getResources().getString(R.string.home_remembers_new_matches, remembersUpdatedItemsCount));
        // A count of zero or less hides the badge, even though its text was already set.
        mRemembersBadge.setVisibility(remembersUpdatedItemsCount > 0 ? View.VISIBLE : View.GONE);
    }

    public void onAvailableCountReceived(int count) {
    }

    public void onObjectReceived(Object o, int index) {
        // With two items held and index 4 arriving, setSize(5) pads slots 2 and 3 with null before
        // index 4 is set.
        if (mItems.size() <= index) {
            mItems.setSize(index + 1);
        }
        mItems.setElementAt(o, index);
        mAdapter.notifyDataSetChanged();
    }

    public void onPageComplete() {
    }

    public void onCancelled() {
    }

    public void onError(Exception e, ServiceCall sc) {
        // Errors from either controller end up as an alert on the activity.
        UIUtils.alert(mActivity, e);
    }

    /**
     * The home items, in item rows.
     */
    private class HomeItemsAdapter extends ObjectSubscriberAdapter {

        HomeItemsAdapter() {
            super(mActivity);
        }

        public int getCount() {
            return mItems.size();
        }

        public Object getItem(int position) {
            return mItems.elementAt(position);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; a new one is inflated only when the list has none to
            // spare.
            ItemView row = (ItemView) (convertView != null ? convertView
                    : inflate(mActivity, R.layout.item_row, null));
            // The slot may still be null when a later index arrived first, so the image is read
            // only for a real item.
            HomeItem item = (HomeItem) mItems.elementAt(position);
            row.update(this, item, item == null ? null : item.getImage(), position);
            return row;
        }
    }
}
