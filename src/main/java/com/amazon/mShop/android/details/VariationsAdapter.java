/*
 * Lists the product's variation children straight from the ProductController, reading them anew on
 * each getCount, getItem and getView instead of keeping a copy. Each row names the child's value
 * in every dimension and shows its price. Choosing a row pops this list and hands the child's ASIN
 * to selectVariationChild.
 */
package com.amazon.mShop.android.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.rio.j2me.client.services.mShop.Dimension;
import com.amazon.rio.j2me.client.services.mShop.VariationProductInfo;

/**
 * The variations of a product, one child a row with its value in each dimension and its price;
 * choosing one loads its page in place of the product's.
 */
public class VariationsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private final AmazonActivity mActivity;

    private final ProductController mProductController;

    private VariationsAdapter(AmazonActivity activity, ProductController productController) {
        mActivity = activity;
        mProductController = productController;
    }

    public static View getVariationsListView(AmazonActivity activity, ProductController productController) {
        ListView listView = new ListView(activity);
        VariationsAdapter adapter = new VariationsAdapter(activity, productController);
        listView.setAdapter(adapter);
        // The adapter is both the list's adapter and its click listener.
        listView.setOnItemClickListener(adapter);
        return listView;
    }

    public int getCount() {
        return mProductController.getVariationChildren().size();
    }

    public Object getItem(int position) {
        return mProductController.getVariationChildren().get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : mActivity.getLayoutInflater().inflate(R.layout.details_row, parent, false);
        VariationProductInfo child = mProductController.getVariationChildren().get(position);
        StringBuilder values = new StringBuilder();
        // Attribute i is an index into dimension i's values: dimensions Colour [Red, Blue] and
        // Size [S, M] with attributes [1, 0] give Blue and S, each formatted with variations_value
        // and joined with a comma.
        for (int i = 0; i < mProductController.getVariationDimensions().size(); i++) {
            Dimension dimension = mProductController.getVariationDimensions().get(i);
            int value = ((Integer) child.getVariationAttributes().get(i)).intValue();
            if (values.length() > 0) {
                values.append(", ");
            }
            values.append(mActivity.getString(R.string.variations_value, dimension.getDisplayLabel(),
                    dimension.getValues().get(value)));
        }
        ((TextView) row.findViewById(R.id.details_row_name)).setText(values);
        ((TextView) row.findViewById(R.id.details_row_text)).setText(
                child.getBasicOffer() == null ? child.getListPrice() : child.getBasicOffer().getPrice());
        return row;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mActivity.popView();
        // The position indexes the same controller list that getItem and getView read, so the
        // selected ASIN is the tapped row's.
        mProductController.selectVariationChild(mProductController.getVariationChildren().get(position).getAsin());
    }
}
