/*
 * Renders one address row and routes clicks to an inner clickable child. After inflation,
 * onFinishInflate caches that child, and setOnClickListener forwards to it, so a listener can only
 * be set once inflation has finished. update shows each non-empty street line and builds a
 * combined city, state and zip line.
 */
package com.amazon.mShop.student.tradeinpipeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.mShop.android.R;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.mShop.Address;

/**
 * The view that represents a row in the address list in 
 * {@linkplain TradeInPipelineAddressSelectionView}.
 */
public class TradeInPipelineAddressRow extends LinearLayout {

  private View mClickableView;
  
  public TradeInPipelineAddressRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  @Override
  public void setOnClickListener(OnClickListener listener) {
    // The listener goes on the inner clickable view, not the whole row; before onFinishInflate
    // this field is still null.
    mClickableView.setOnClickListener(listener);
  }
  
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    mClickableView = findViewById(R.id.trade_in_address_clickable_view);
  }
  
  /**
   * Updates the view datas with {@code address}
   */
  public void update(Address address) {
    TextView address1 = (TextView)findViewById(R.id.trade_in_address1);
    TextView address2 = (TextView)findViewById(R.id.trade_in_address2);
    TextView address3 = (TextView)findViewById(R.id.trade_in_address3);
    TextView cityStateZip = (TextView)findViewById(R.id.trade_in_city_state_zip);
    
    // Address line 1
    if(Util.isEmpty(address.getAddress1())) {
      // GONE, not INVISIBLE, so a missing line takes no space and the lines below move up.
      address1.setVisibility(View.GONE);
    } else {
      address1.setText(address.getAddress1());
      address1.setVisibility(View.VISIBLE);
    }
    // Address line 2
    if(Util.isEmpty(address.getAddress2())) {
      address2.setVisibility(View.GONE);
    } else {
      address2.setText(address.getAddress2());
      address2.setVisibility(View.VISIBLE);
    }
    // Address line 3
    if(Util.isEmpty(address.getAddress3())) {
      address3.setVisibility(View.GONE);
    } else {
     address3.setText(address.getAddress3());
     address3.setVisibility(View.VISIBLE);
    }
    // City state zip
    String cityStateZipStr = "";
    if(!Util.isEmpty(address.getCity())) {
      cityStateZipStr += address.getCity();
    }
    if(!Util.isEmpty(address.getState())) {
      // A separator is added only when text already precedes it, so parts join without stray
      // punctuation: city "Seattle", no state, zip "98101" gives "Seattle 98101"; state "WA" and
      // zip "98101" alone give "WA 98101".
      if(!Util.isEmpty(cityStateZipStr)) {
        cityStateZipStr += ", ";
      }
      cityStateZipStr += address.getState();
    }
    if(!Util.isEmpty(address.getZip())) {
      if(!Util.isEmpty(cityStateZipStr)) {
        cityStateZipStr += " ";
      }
      cityStateZipStr += address.getZip();
    }
    // When city, state and zip are all empty, the whole line is hidden.
    if(Util.isEmpty(cityStateZipStr)) {
     cityStateZip.setVisibility(View.GONE);
    } else {
      cityStateZip.setText(cityStateZipStr);
      cityStateZip.setVisibility(View.VISIBLE);
    }
  }
}
