/*
 * Builds the help screen from the help_root layout each time the activity starts. Three config
 * flags (Remembers, Prime, free Super Saver Shipping) each choose one button from a pair to show
 * and hide the other, and the result becomes the root view. The layout's buttons call
 * onHelpButtonClick, which pushes a branded web view for the page they name.
 */
package com.amazon.mShop.help;

import android.view.View;
import android.widget.Button;

import com.amazon.mShop.MShopActivity;
import com.amazon.mShop.android.AmazonBrandedWebView;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.util.ConfigUtils;

/**
 * A slim Activity for displaying the help screens.
 * 
 */
public class HelpActivity extends MShopActivity {

    /**
     * Builds the help root view, showing the buttons that match the app configuration.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // This activity uses STOP_BEHAVIOR_RESET, unlike the STOP_BEHAVIOR_POP_TO_ROOT used by
        // GoldboxActivity and HomeActivity.
        setStopBehavior(STOP_BEHAVIOR_RESET);
        // Since this runs in onStart rather than onCreate, the root view is inflated again and the
        // config flags are checked again every time the activity comes to the foreground.
        View root = View.inflate(this, R.layout.help_root, null);

        // Specific Buttons
        Button usingRemembersButton = (Button) root.findViewById(R.id.help_root_using_amazon_remembers_button);
        Button barcodeScanButton = (Button) root.findViewById(R.id.help_using_amazon_remembers_help_with_barcode_scans_button);
        Button yourAccountPrimeButton = (Button) root.findViewById(R.id.help_root_your_account_and_settings_button);
        Button yourAccountButton = (Button) root.findViewById(R.id.help_root_your_account_and_settings_button_no_prime);
        
        Button shippingHasSuperSaverButton = (Button) root.findViewById(R.id.help_root_shipping_and_delivery_button);
        Button shippingNoSuperSaverButton = (Button) root.findViewById(R.id.help_root_shipping_and_delivery_button_no_free_super_saver_shipping);

        // In each of the three pairs exactly one button ends up visible and the other gone,
        // whichever way the flag is set.
        if (ConfigUtils.isEnabled(this, R.string.config_hasRemembers)) {
            usingRemembersButton.setVisibility(View.VISIBLE);
            barcodeScanButton.setVisibility(View.GONE);
        } else {
            usingRemembersButton.setVisibility(View.GONE);
            barcodeScanButton.setVisibility(View.VISIBLE);
        }
        
        if (ConfigUtils.isEnabled(this, R.string.config_hasPrime)) {
            yourAccountPrimeButton.setVisibility(View.VISIBLE);
            yourAccountButton.setVisibility(View.GONE);
        } else {
            yourAccountButton.setVisibility(View.VISIBLE);
            yourAccountPrimeButton.setVisibility(View.GONE);
        }
        
        if (ConfigUtils.isEnabled(this, R.string.config_hasHelpOnFreeSuperSaverShipping)) {
            shippingHasSuperSaverButton.setVisibility(View.VISIBLE);
            shippingNoSuperSaverButton.setVisibility(View.GONE);
        } else {
            shippingHasSuperSaverButton.setVisibility(View.GONE);
            shippingNoSuperSaverButton.setVisibility(View.VISIBLE);
        }
        
        super.setRootView(root);
    }

    /**
     * Each help button (android:onClick in help_root) shows the help page its tag names.
     */
    public void onHelpButtonClick(View button) {
        // The clicked view must be a Button whose tag is a String, or a cast fails; the tag and
        // the button's label are passed to the web view.
        pushView(new AmazonBrandedWebView(this, (String) button.getTag(), ((Button) button).getText().toString()));
    }
}
