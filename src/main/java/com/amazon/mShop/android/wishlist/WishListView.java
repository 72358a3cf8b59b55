/*
 * Shows one wish list, page by page, through a PagedItemAdapter backed by a WishListBrowser that
 * show() creates. For the user's own list, a WishListController first fetches the user's wish
 * lists; onListLists picks the default one, or else the first, and passes its id to show().
 * Another person's list is shown directly from its id. The controller also removes items, and
 * onWishListItemRemoved then reloads from the first page. When the server needs a signed-in user,
 * the activity signs the user in and the controller replays the refused call; cancelling the
 * sign-in finishes the activity.
 */
package com.amazon.mShop.android.wishlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.ItemView;
import com.amazon.mShop.android.PagedItemAdapter;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TaskCallbackFactory;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.android.util.DimenUtils;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.ObjectSubscriber;
import com.amazon.mShop.control.wishlist.SearchRegistriesBrowser;
import com.amazon.mShop.control.wishlist.WishListBrowser;
import com.amazon.mShop.control.wishlist.WishListController;
import com.amazon.mShop.control.wishlist.WishListItem;
import com.amazon.mShop.control.wishlist.WishListSubscriber;
import com.amazon.mShop.model.auth.UserSubscriber;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.ListList;

import java.util.Vector;

/**
 * A wish list, page by page; a row opens its product. The user's own list (signing in first when
 * needed) has a remove button on each row and, above it, the search of other people's lists;
 * another person's list is only shown.
 */
public class WishListView extends LinearLayout implements WishListSubscriber, ObjectSubscriber, TitleProvider {

    /**
     * Number of items a page request asks for.
     */
    private static final int PAGE_SIZE = 8;

    /**
     * Next-page trigger count: how near the end of the received rows a drawn row must be before
     * the next page is requested.
     */
    private static final int TRIGGER_SIZE = 3;

    /**
     * The list types of the search's type choice, in the order of wish_list_search_types.
     */
    private static final String[] SEARCH_TYPES = { SearchRegistriesBrowser.WISH_LIST,
            SearchRegistriesBrowser.WEDDING_REGISTRY, SearchRegistriesBrowser.BABY_REGISTRY };

    private final AmazonActivity mActivity;
    /**
     * True when no list was passed; this decides whether there are remove buttons, a search form
     * and a fetch of the user's lists.
     */
    private final boolean mIsOwnList;
    /**
     * The controller's replies come back to this view's onListLists, onListInfo,
     * onWishListItemRemoved and onRequiresUserLogin.
     */
    private final WishListController mController = new WishListController(this);
    private final PagedItemAdapter mAdapter;
    private final View mEmpty;
    /**
     * Null until show() runs; each call to show() replaces it.
     */
    private WishListBrowser mBrowser;
    /**
     * For the user's own list, the generic title until onListInfo supplies the list's own title.
     */
    private String mTitle;

    /**
     * @param list another person's list to show, or null for the user's own wish list
     */
    public WishListView(AmazonActivity activity, ListList list) {
        super(activity);
        mActivity = activity;
        mIsOwnList = list == null;
        setOrientation(VERTICAL);
        LayoutInflater.from(activity).inflate(R.layout.wish_list, this, true);
        mEmpty = findViewById(R.id.wish_list_empty);
        mAdapter = new PagedItemAdapter(activity, R.layout.wish_list_item_row) {
            /**
             * An item row, with a remove button on the user's own list.
             */
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused; only new ones are inflated.
                View row = convertView != null ? convertView : layoutInflater.inflate(rowResId, parent, false);
                // Lets the browser start the next page as rows near the end are drawn.
                browser.setCurrentIndex(position);
                final WishListItem item = (WishListItem) browser.getObjectAtIndex(position);
                ((ItemView) row.findViewById(R.id.wish_list_item)).update(this, item,
                        browser.getImageAtIndex(position), position);
                View remove = row.findViewById(R.id.wish_list_remove_button);
                // Hidden on another person's list and on rows whose item has not arrived, so the
                // click handler below only runs with an item present.
                remove.setVisibility(mIsOwnList && item != null ? VISIBLE : GONE);
                // Set on every bind because rows are recycled; the listener captures this
                // position's item.
                remove.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        // The removal is keyed by product ASIN, list id and list item id; the task
                        // callback is built with the wish_list_removing string and ends when the
                        // call ends.
                        mController.removeFromWishList(item.getBasicProduct().getAsin(), item.getListId(),
                                item.getListItemId(), new TaskCallbackFactory(mActivity).getTaskCallback(mController,
                                        R.string.wish_list_removing));
                    }
                });
                return row;
            }
        };
        mAdapter.setListView((ListView) findViewById(R.id.wish_list_items));
        if (mIsOwnList) {
            mTitle = activity.getString(R.string.wish_list_title);
            findViewById(R.id.wish_list_search_button).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    search();
                }
            });
            // The reply arrives at onListLists, which chooses the list to show.
            mController.getListList(WishListController.LIST_TYPE_WISHLIST, null);
        } else {
            // Another person's list has no search form.
            findViewById(R.id.wish_list_search).setVisibility(GONE);
            mTitle = list.getListTitle();
            // Shown straight from its id; no lists are fetched.
            show(list.getListId());
        }
    }

    public String getTitle() {
        return mTitle;
    }

    private void show(String listId) {
        // A new browser for each list, so rows of an earlier list never mix with the new one.
        mBrowser = new WishListBrowser(PAGE_SIZE, TRIGGER_SIZE, DimenUtils.getListImageSizeInPixels(this), listId);
        mAdapter.setBrowser(mBrowser);
        mBrowser.setSecondarySubscriber(this);
        mBrowser.startFirstPageRequest(Integer.MAX_VALUE, null);
        // Redraws at once, so the list drops the previous rows before the first page arrives.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Pushes the people whose lists of the chosen type match the name typed.
     */
    private void search() {
        // Trimmed, so a query of only spaces starts no search.
        String query = ((EditText) findViewById(R.id.wish_list_search_query)).getText().toString().trim();
        if (query.length() > 0) {
            int type = ((Spinner) findViewById(R.id.wish_list_search_type)).getSelectedItemPosition();
            // getSelectedItemPosition returns -1 when nothing is selected; Math.max turns that
            // into 0, the wish list type.
            mActivity.pushView(new SearchRegistriesView(mActivity, query, SEARCH_TYPES[Math.max(0, type)]));
        }
    }

    /**
     * Shows the user's default wish list, or the first one.
     */
    public void onListLists(Vector lists) {
        // The first list is the fallback; a list flagged default wins, e.g. lists A and B with B
        // the default show B.
        ListList shown = lists.isEmpty() ? null : (ListList) lists.elementAt(0);
        for (int i = 0; i < lists.size(); i++) {
            if (Boolean.TRUE.equals(((ListList) lists.elementAt(i)).getIsDefault())) {
                shown = (ListList) lists.elementAt(i);
                break;
            }
        }
        if (shown == null) {
            // The user has no lists at all: no browser is made and only the empty text shows.
            mEmpty.setVisibility(VISIBLE);
        } else {
            show(shown.getListId());
        }
    }

    public void onListInfo(ListList listInfo) {
        mTitle = listInfo.getListTitle();
        // Only a view on top changes the activity's title; otherwise getTitle supplies mTitle when
        // the view comes to the top.
        if (mActivity.getCurrentView() == this) {
            mActivity.setTitle(mTitle);
        }
    }

    /**
     * Nothing is added from this screen.
     */
    public void onWishListItemAdded() {
    }

    public void onWishListItemRemoved() {
        // Reloads from the first page, so the removed row goes away and the positions match the
        // server again.
        mBrowser.startFirstPageRequest(Integer.MAX_VALUE, null);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Signs in, then the refused call is replayed; backing out of the sign-in leaves the screen.
     */
    public void onRequiresUserLogin(UserSubscriber.Callback callback) {
        // The controller's callback, which replays the refused call, is passed on; the second
        // callback only handles what this screen does itself.
        mActivity.authenticateUser(callback, new UserSubscriber.Callback() {
            public void userSuccessfullySignedIn() {
            }

            public void userCancelledSignIn() {
                // Backing out of the sign-in leaves the screen rather than showing a list that
                // needs the user.
                mActivity.finish();
            }
        });
    }

    public void onError(Exception e, ServiceCall sc) {
        // Errors from both the controller and the browser end up here.
        UIUtils.alert(mActivity, e);
    }

    public void onAvailableCountReceived(int count) {
    }

    public void onObjectReceived(Object o, int index) {
    }

    public void onPageComplete() {
        // Reevaluated after each completed page; shown only when the list came back empty.
        mEmpty.setVisibility(mBrowser.getReceivedCount() == 0 ? VISIBLE : GONE);
    }

    public void onCancelled() {
    }
}
