package com.amazon.mShop.android;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.amazon.mShop.control.PagedListingBrowser;
import com.amazon.mShop.control.item.Product;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.SearchResult;

/**
 * Lists the items of a PagedListingBrowser in ItemView rows. Binding a row tells the browser
 * where the list is, so it loads the next page ahead, and clicking a row opens its product.
 */
public class PagedItemAdapter extends ObjectSubscriberAdapter implements AdapterView.OnItemClickListener {

    protected PagedListingBrowser browser;

    protected final LayoutInflater layoutInflater;

    /**
     * The layout of a row; its root is an ItemView unless a subclass binds rows itself.
     */
    protected final int rowResId;

    public PagedItemAdapter(AmazonActivity amazonActivity, int rowResId) {
        super(amazonActivity);
        this.layoutInflater = LayoutInflater.from(amazonActivity);
        this.rowResId = rowResId;
    }

    /**
     * Lists the items of browser, which from now on tells this adapter of its changes.
     */
    public void setBrowser(PagedListingBrowser browser) {
        this.browser = browser;
        browser.setPrimarySubscriber(this);
    }

    /**
     * Makes this the adapter of listView and opens the product of a clicked row. Call it after
     * the list's header and footer views are added.
     */
    public void setListView(ListView listView) {
        listView.setAdapter(this);
        listView.setOnItemClickListener(this);
    }

    public int getCount() {
        return browser == null ? 0 : browser.getReceivedCount();
    }

    public Object getItem(int position) {
        return browser.getObjectAtIndex(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        browser.setCurrentIndex(position);

        ItemView itemView;
        if (convertView == null) {
            itemView = (ItemView) layoutInflater.inflate(rowResId, parent, false);
        } else {
            itemView = (ItemView) convertView;
        }
        itemView.update(this, browser.getObjectAtIndex(position), browser.getImageAtIndex(position), position);
        return itemView;
    }

    /**
     * Opens the product of the clicked row; header and footer rows have no item and are ignored.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof SearchResult) {
            getAmazonActivity().forward(new ProductController((SearchResult) item));
        } else if (item instanceof Product) {
            getAmazonActivity().forward(new ProductController((Product) item));
        }
    }

    /**
     * Only logged: the view that lists the items is the browser's other subscriber and tells the
     * user.
     */
    @Override
    public void onError(Exception e, ServiceCall sc) {
        Log.e("Amazon.PagedItemAdapter", e.toString());
        notifyDataSetChanged();
    }
}
