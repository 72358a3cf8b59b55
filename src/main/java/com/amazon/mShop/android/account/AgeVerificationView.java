package com.amazon.mShop.android.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.amazon.mShop.android.AmazonActivity;
import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.android.util.UIUtils;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.rio.j2me.client.services.mShop.Date;

/**
 * Asks the user for his birth date when the server needs it to show an adult product, then
 * goes on with the black curtain request; the product page reloads once it is approved.
 */
public class AgeVerificationView extends LinearLayout implements TitleProvider, View.OnClickListener {

    private final AmazonActivity mActivity;
    private final ProductController mProductController;

    public AgeVerificationView(AmazonActivity activity, ProductController productController) {
        super(activity);
        mActivity = activity;
        mProductController = productController;
        inflate(activity, R.layout.age_verification, this);
        findViewById(R.id.age_verification_continue_button).setOnClickListener(this);
    }

    public String getTitle() {
        return getResources().getString(R.string.age_verification_title);
    }

    /**
     * @return the field's number, or -1 when it holds none
     */
    private int getNumber(int fieldId) {
        String text = ((EditText) findViewById(fieldId)).getText().toString().trim();
        return text.matches("\\d{1,4}") ? Integer.parseInt(text) : -1;
    }

    /**
     * Sends the date given; a date missing or out of range is refused with a message.
     */
    public void onClick(View v) {
        int year = getNumber(R.id.age_verification_year);
        int month = getNumber(R.id.age_verification_month);
        int day = getNumber(R.id.age_verification_day);
        if (year < 1800 || year > 2055 || month < 1 || month > 12 || day < 1 || day > 31) {
            UIUtils.alert(mActivity, R.string.age_verification_date_missing);
            return;
        }
        Date dob = new Date();
        dob.setYear(year);
        dob.setMonth(month);
        dob.setDay(day);
        mActivity.popView();
        mProductController.startBlackCurtainRequest(true, dob);
    }
}
