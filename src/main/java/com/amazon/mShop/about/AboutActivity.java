package com.amazon.mShop.about;

import android.view.View;
import android.widget.TextView;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.util.BuildUtils;

/**
 * The About screen, which the options menu pushes as a view: the application's name and version.
 */
public class AboutActivity {

    public static View getAboutView(AmazonActivity activity) {
        View aboutView = View.inflate(activity, R.layout.about, null);
        ((TextView) aboutView.findViewById(R.id.about_version)).setText(
                activity.getString(R.string.about_version, BuildUtils.getVersionName(activity)));
        return aboutView;
    }
}
