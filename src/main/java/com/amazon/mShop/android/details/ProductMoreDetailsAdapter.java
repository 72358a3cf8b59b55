/*
 * Builds its rows once, in the constructor, from the product's extra information: every
 * description pair, then every detail pair. Nothing refills mRows later, so when getExtraProduct
 * returns null the list is empty and stays so. Each row puts the pair's key in the name field and
 * its value in the text field of a details_row.
 */
package com.amazon.mShop.android.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.rio.j2me.client.services.mShop.ExtraProductInfo;
import com.amazon.rio.j2me.client.services.mShop.KeyValuePair;

import java.util.Vector;

/**
 * The product's descriptions, then its details, one name and text a row.
 */
public class ProductMoreDetailsAdapter extends BaseAdapter {

    private final AmazonActivity mActivity;

    private final Vector<KeyValuePair> mRows = new Vector<KeyValuePair>();

    /**
     * Private, so lists are made only through getProductMoreDetailsListView.
     */
    private ProductMoreDetailsAdapter(AmazonActivity activity, ProductController productController) {
        mActivity = activity;
        ExtraProductInfo extra = productController.getExtraProduct();
        if (extra != null) {
            // Descriptions and details are each optional; a null one adds no rows while the other
            // still does.
            if (extra.getDescs() != null) {
                mRows.addAll(extra.getDescs());
            }
            if (extra.getDetails() != null) {
                mRows.addAll(extra.getDetails());
            }
        }
    }

    /**
     * @return a list of the product's descriptions and details
     */
    public static View getProductMoreDetailsListView(AmazonActivity activity, ProductController productController) {
        ListView listView = new ListView(activity);
        listView.setAdapter(new ProductMoreDetailsAdapter(activity, productController));
        return listView;
    }

    public int getCount() {
        return mRows.size();
    }

    public Object getItem(int position) {
        return mRows.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled rather than inflated anew.
        View row = convertView != null ? convertView
                : mActivity.getLayoutInflater().inflate(R.layout.details_row, parent, false);
        KeyValuePair pair = mRows.get(position);
        ((TextView) row.findViewById(R.id.details_row_name)).setText(pair.getKey());
        ((TextView) row.findViewById(R.id.details_row_text)).setText(pair.getValue());
        return row;
    }
}
