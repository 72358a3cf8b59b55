package com.amazon.mShop.student.tradeinpipeline;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amazon.mShop.android.R;
import com.amazon.mShop.android.TitleProvider;
import com.amazon.mShop.home.HomeActivity;

/**
 * The view that appears when the user has successfully submitted a trade-in
 * request.
 */
public class TradeInPipelineConfirmationView extends ScrollView implements TitleProvider {

  /**
   * The constructor for ConfirmationView. The contents of the view are first
   * added by inflating the layout. The 'shipping instruction' text is formatted
   * with the shipment date, which is retrieved from the controller. Then the
   * done button is initialized. Upon clicking done button, user is directed to
   * the home view and the trade in pipeline finishes.
   */
  public TradeInPipelineConfirmationView(final TradeInPipelineActivity activity, TradeInPipelineController model) {
    super(activity);
    setFillViewport(true);
    
    // Create the content from layout
    ViewGroup content = (ViewGroup)LayoutInflater.from(activity).inflate(R.layout.tpl_confirmation_view, null);
    // Initialize the send by text with the shipping date that is formatted to the end of sentence
    TextView shipByText = (TextView)content.findViewById(R.id.trade_in_pipeline_mail_by_text);
    // The ship-by date is read once, when the view is built after the submit response.
    shipByText.setText(String.format(getContext().getString(R.string.tpl_confirmation_mail_by), model.getShipByDate()));
    
    Button doneButton =  (Button) content.findViewById(R.id.trade_in_pipeline_confirmation_done_button);
    doneButton.setOnClickListener(new OnClickListener() {
      
      @Override
      public void onClick(View v) {
        Intent i = new Intent(activity, HomeActivity.class);
        // CLEAR_TOP removes activities above an existing home activity instead of stacking a new
        // one on top.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
        // Finishing keeps back from returning to the finished pipeline.
        activity.finish();
      }
    });
    addView(content);
  }
  
  @Override
  public String getTitle() {
    return getContext().getString(R.string.tpl_confirmation_title);
  }
}
