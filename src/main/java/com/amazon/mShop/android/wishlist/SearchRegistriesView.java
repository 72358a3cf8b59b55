/*
 * Shows, page by page, the people whose lists of one type match a name. A SearchRegistriesBrowser
 * fetches the results and feeds an ObjectSubscriberAdapter, its primary subscriber, which redraws
 * the rows. This view is the secondary subscriber: it alerts on errors and shows the empty text
 * once a completed page leaves nothing received. Binding a row hands its position to the browser's
 * setCurrentIndex, so rows drawn near the end can pull in later pages. A click pushes a
 * WishListView for the person's first list.
 */
package com.amazon.mShop.android.wishlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.ObjectSubscriberAdapter;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.android.util.DimenUtils;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.ObjectSubscriber;
import com.amazon.mShop.control.wishlist.SearchRegistriesBrowser;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.ListList;
import com.amazon.rio.j2me.client.services.mShop.PersonResult;

import java.util.Vector;

/**
 * The people whose wish lists or registries of one type match a name, page by page: each row
 * names the person and their lists, and opens the first of them.
 */
public class SearchRegistriesView extends LinearLayout implements ObjectSubscriber, TitleProvider,
        AdapterView.OnItemClickListener {

    /**
     * Number of people a page request asks for.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Passed to the browser as its next-page trigger count: how close to the end of the received
     * rows a drawn row must be before the next page is requested.
     */
    private static final int TRIGGER_SIZE = 3;

    private final AmazonActivity mActivity;
    private final String mQuery;
    private final SearchRegistriesBrowser mBrowser;
    private final ObjectSubscriberAdapter mAdapter;
    private final TextView mEmpty;

    public SearchRegistriesView(AmazonActivity activity, String query, String listType) {
        super(activity);
        mActivity = activity;
        mQuery = query;
        setOrientation(VERTICAL);
        LayoutInflater.from(activity).inflate(R.layout.wish_list, this, true);
        // The shared wish_list layout carries a search form, which a results screen has no use
        // for.
        findViewById(R.id.wish_list_search).setVisibility(GONE);
        mEmpty = (TextView) findViewById(R.id.wish_list_empty);
        // Stays hidden until onPageComplete finds no rows received.
        mEmpty.setText(activity.getString(R.string.wish_list_search_none, query));
        mBrowser = new SearchRegistriesBrowser(PAGE_SIZE, TRIGGER_SIZE, query, null, listType,
                DimenUtils.getListImageSizeInPixels(this));
        // The count is the received rows only, so the list grows as pages arrive.
        mAdapter = new ObjectSubscriberAdapter(activity) {
            public int getCount() {
                return mBrowser.getReceivedCount();
            }

            public Object getItem(int position) {
                return mBrowser.getObjectAtIndex(position);
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                return bindRow(position, convertView, parent);
            }

            @Override
            public void onError(Exception e, ServiceCall sc) {
                // Redraws whatever was stored before the failure; the alert itself comes from this
                // view as secondary subscriber.
                notifyDataSetChanged();
            }
        };
        ListView listView = (ListView) findViewById(R.id.wish_list_items);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        // Both subscribers are set before the first request, so none of its callbacks are missed.
        mBrowser.setPrimarySubscriber(mAdapter);
        mBrowser.setSecondarySubscriber(this);
        // Integer.MAX_VALUE leaves the total unknown, and null makes the first page be requested
        // rather than taken from objects at hand.
        mBrowser.startFirstPageRequest(Integer.MAX_VALUE, null);
    }

    public String getTitle() {
        return mActivity.getString(R.string.wish_list_search_title, mQuery);
    }

    /**
     * A row: the person's name, then the titles of their lists.
     */
    private View bindRow(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(mActivity).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // Tells the browser which row is on screen, so that drawing rows near the end can start
        // the next page.
        mBrowser.setCurrentIndex(position);
        PersonResult person = (PersonResult) mBrowser.getObjectAtIndex(position);
        StringBuilder titles = new StringBuilder();
        // A position with nothing held yet gives a null person and a blank row.
        Vector lists = person == null ? null : person.getRegistries();
        for (int i = 0; lists != null && i < lists.size(); i++) {
            // Joins the titles with commas, e.g. two lists titled Birthday and Wedding give
            // "Birthday, Wedding".
            titles.append(i == 0 ? "" : ", ").append(((ListList) lists.elementAt(i)).getListTitle());
        }
        ((TextView) row.findViewById(android.R.id.text1)).setText(person == null ? "" : person.getFullName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(titles);
        return row;
    }

    /**
     * Opens the person's first list.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PersonResult person = (PersonResult) parent.getItemAtPosition(position);
        // A person with no lists, or a row not yet received, does nothing on a click.
        if (person != null && person.getRegistries() != null && !person.getRegistries().isEmpty()) {
            mActivity.pushView(new WishListView(mActivity, (ListList) person.getRegistries().elementAt(0)));
        }
    }

    public void onError(Exception e, ServiceCall sc) {
        // The adapter only redraws on error; the user is told here.
        UIUtils.alert(mActivity, e);
    }

    public void onAvailableCountReceived(int count) {
    }

    public void onObjectReceived(Object o, int index) {
    }

    public void onPageComplete() {
        // Reevaluated after every completed page, so the empty text shows only when the search
        // returned nobody.
        mEmpty.setVisibility(mBrowser.getReceivedCount() == 0 ? VISIBLE : GONE);
    }

    public void onCancelled() {
    }
}
