package com.amazon.mShop.android.details;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.mShop.android.R;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.Dimension;
import com.amazon.rio.j2me.client.services.mShop.OffersSummary;
import com.amazon.rio.j2me.client.services.mShop.VariationProductInfo;

/**
 * Fills the parts of item rows and product views: image, byline, price.
 */
public class ItemViewUtils {

    /**
     * Shows the picture in imageBytes, or the no-image picture when there is none.
     */
    public static void updateImage(byte[] imageBytes, ImageView imageView) {
        Bitmap bitmap = null;
        if (imageBytes != null) {
            bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.noimage);
        }
    }

    /**
     * @return the product's byline (its authors or makers), or null
     */
    public static String getDisplayByLineAndBinding(BasicProductInfo basicProduct, Context context) {
        return basicProduct == null ? null : basicProduct.getByLine();
    }

    /**
     * Shows the offer's price; if the price may not be shown, the offer's message instead; with
     * no offer price, the product's price range or list price. The view is hidden when there is
     * nothing to show.
     */
    public static void updatePrice(TextView priceView, BasicProductInfo basicProduct, BasicOfferListing basicOffer) {
        String price = null;
        if (basicOffer != null) {
            price = basicOffer.getPriceViolatesMap() ? basicOffer.getPriceMessage() : basicOffer.getPrice();
        }
        if (Util.isEmpty(price) && basicProduct != null) {
            price = basicProduct.getVariationPriceRange();
            if (Util.isEmpty(price)) {
                price = basicProduct.getListPrice();
            }
        }
        if (Util.isEmpty(price)) {
            priceView.setVisibility(View.GONE);
        } else {
            priceView.setText(price);
            priceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws a line through the text, as for a price that no longer holds.
     */
    public static void strike(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * @return e.g. "3 new &amp; used from $9.99", or null when no other seller offers the product
     */
    public static String getNewAndUsed(BasicProductInfo basicProduct, BasicOfferListing basicOffer, Context context) {
        OffersSummary summary = basicProduct == null ? null : basicProduct.getUsedAndNewSummary();
        if (summary == null || summary.getCount() == 0) {
            return null;
        }
        return context.getString(R.string.dp_new_and_used_from, Integer.valueOf(summary.getCount()),
                summary.getLowestPrice());
    }

    /**
     * @return the label of the variations button: what to select while no child is chosen, else
     *         the chosen child's value in each dimension, e.g. "Colour: Red"
     */
    public static String getVariationsLabel(ProductController productController, Resources resources) {
        StringBuilder label = new StringBuilder();
        VariationProductInfo chosen = null;
        for (VariationProductInfo child : productController.getVariationChildren()) {
            if (child.getAsin().equals(productController.getAsin())) {
                chosen = child;
            }
        }
        for (int i = 0; i < productController.getVariationDimensions().size(); i++) {
            Dimension dimension = productController.getVariationDimensions().get(i);
            if (label.length() > 0) {
                label.append(", ");
            }
            if (chosen == null || productController.mustSelectVariationChild()) {
                label.append(dimension.getDisplayLabel());
            } else {
                int value = ((Integer) chosen.getVariationAttributes().get(i)).intValue();
                label.append(resources.getString(R.string.variations_value, dimension.getDisplayLabel(),
                        dimension.getValues().get(value)));
            }
        }
        if (chosen == null || productController.mustSelectVariationChild()) {
            return resources.getString(R.string.variations_select, label);
        }
        return label.toString();
    }
}
