package com.amazon.mShop.android.util;

import android.content.res.Resources;
import android.view.View;

import com.amazon.mShop.android.R;

/**
 * Sizes derived from the dimension resources.
 */
public class DimenUtils {

    /**
     * @return the side of a list row's image in pixels: the row height less the padding
     */
    public static int getListImageSizeInPixels(View view) {
        Resources resources = view.getResources();
        return resources.getDimensionPixelSize(R.dimen.item_row_height)
                - resources.getDimensionPixelSize(R.dimen.padding);
    }
}
