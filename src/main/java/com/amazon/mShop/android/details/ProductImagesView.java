/*
 * Loads the product's pictures with one productImages call and appends an ImageView for each
 * picture as it arrives, in arrival order. Callbacks post their work through invokeLater and act
 * only while their call is still mServiceCall. Detaching from the window cancels the call and
 * clears the field, so pictures or errors that come afterwards are dropped.
 */
package com.amazon.mShop.android.details;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amazon.mShop.android.R;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.ServiceController;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.platform.Platform;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.ProductImagesRequest;
import com.amazon.rio.j2me.client.services.mShop.ProductImagesResponseListener;

/**
 * The pictures of a product, large, one under the other, loaded with the productImages call.
 */
public class ProductImagesView extends LinearLayout implements ProductImagesResponseListener {

    /**
     * The pending call, or null before setProductController and after detaching.
     */
    private ServiceCall mServiceCall;

    public ProductImagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the pictures of the product.
     */
    public void setProductController(ProductController productController) {
        ProductImagesRequest request = new ProductImagesRequest();
        request.setAsin(productController.getAsin());
        request.setStartOffset(0);
        int count = productController.getBasicProduct() == null ? 0 : productController.getBasicProduct().getImagesCount();
        // At least one picture is asked for: with no basic product, or an image count of 0, the
        // request's count is 1.
        request.setCount(Math.max(1, count));
        // Pictures are requested no larger than the product_images_height dimension, in pixels.
        request.setMaxImageDimension(getResources().getDimensionPixelSize(R.dimen.product_images_height));
        mServiceCall = ServiceController.getMShopService().productImages(request, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mServiceCall != null) {
            mServiceCall.cancel();
            mServiceCall = null;
        }
    }

    public void aboutToReceiveArrayOfSize(int size, ServiceCall call) {
    }

    public void receivedImage(final byte[] image, int imageNumber, final ServiceCall call) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (call == mServiceCall) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setAdjustViewBounds(true);
                    // Bytes that do not decode show the no-image picture; adjustViewBounds lets
                    // the view keep the picture's aspect ratio.
                    ItemViewUtils.updateImage(image, imageView);
                    addView(imageView);
                }
            }
        });
    }

    public void completed(ServiceCall call) {
    }

    public void error(final Exception e, final ServiceCall call) {
        Platform.Factory.getInstance().invokeLater(new Runnable() {
            public void run() {
                if (call == mServiceCall) {
                    UIUtils.alert(getContext(), e);
                }
            }
        });
    }

    public void cancelled(ServiceCall call) {
    }
}
