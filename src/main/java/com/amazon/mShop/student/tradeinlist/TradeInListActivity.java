/*
 * The trade-in list screen: on each start it sets the reset stop behaviour and pops to the root
 * view, then installs a new TradeInListView as root unless one is already current.
 */
package com.amazon.mShop.student.tradeinlist;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.amazon.mShop.android.AmazonActivity;

public class TradeInListActivity extends AmazonActivity {

  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  @Override
  protected void onStart() {
    super.onStart();
    setStopBehavior(STOP_BEHAVIOR_RESET);
    myPopToRoot();
  }

  private void myPopToRoot() {
    // Show the trade-in list as the root view unless it already is.
    this.popToRoot();
    View currentView = getCurrentView();
    if ( !(currentView instanceof TradeInListView) ) {
      setRootView(new TradeInListView(this));
    }
  }
}
