package com.amazon.mShop.android.details;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amazon.mShop.android.R;
import com.amazon.mShop.control.item.ProductController;

/**
 * The "friend app" a product is bought in instead of this one: the app store for apps, the music
 * store for digital music. The product is opened there with a view intent on the store's URI.
 */
public class FriendAppProxy {

    private final int mUriResId;
    private final int mInfoResId;
    private final String mAsin;

    private FriendAppProxy(int uriResId, int infoResId, String asin) {
        mUriResId = uriResId;
        mInfoResId = infoResId;
        mAsin = asin;
    }

    public static class Factory {
        /**
         * @return the friend app of the product, or null when it is bought here
         */
        public static FriendAppProxy getProxy(ProductController productController) {
            if (productController.isMobileApp()) {
                return new FriendAppProxy(R.string.friend_app_appstore_uri, R.string.friend_app_appstore_info,
                        productController.getAsin());
            }
            if (productController.isMusic()) {
                return new FriendAppProxy(R.string.friend_app_music_uri, R.string.friend_app_music_info,
                        productController.getAsin());
            }
            return null;
        }
    }

    private Intent getIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(mUriResId, mAsin)));
    }

    /**
     * @return whether the friend app is installed
     */
    public boolean isAbleToStartFriendApp(Context context) {
        return !context.getPackageManager().queryIntentActivities(getIntent(context),
                PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * @return what to tell a user who does not have the friend app
     */
    public String getInfoText(Context context) {
        return context.getString(mInfoResId);
    }

    /**
     * Opens the product in the friend app.
     */
    public void startFriendApp(Context context) {
        context.startActivity(getIntent(context));
    }
}
