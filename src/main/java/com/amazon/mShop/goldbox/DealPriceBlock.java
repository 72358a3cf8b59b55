package com.amazon.mShop.goldbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.amazon.mShop.android.R;
import com.amazon.mShop.android.Stars;
import com.amazon.mShop.android.details.ItemViewUtils;
import com.amazon.mShop.control.item.ProductController;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.Deal;
import com.amazon.rio.j2me.client.services.mShop.Savings;

/**
 * Displays dynamic information about a {@link Deal}.  This class has an {@link #update(Deal)} method which
 * should be called to push the latest values down into the text.  Otherwise, this view provides
 * layout to go around dynamically inserted elements.
 */
public class DealPriceBlock extends TableLayout {

  public DealPriceBlock(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  /**
   * A row counts as set only when both its label and its value are non-empty.
   */
  private boolean isSet(String labelString, String valueString) {
    return !Util.isEmpty(labelString) && !Util.isEmpty(valueString);
  }
  
  /**
   * If either string is missing, both the label and the value views are hidden, so a label never
   * shows without its value. Otherwise both views are set visible again.
   */
  private void setRow(String labelString, int labelId, String valueString, int valueId) {
    if (!isSet(labelString, valueString)) {
      nil(labelId);
      nil(valueId);
      return;
    }

    // The shared name/colon/value format is filled with an empty value and then trimmed. This
    // leaves the label with its separator and drops trailing whitespace.
    String labelStringWithColon = getContext().getResources().getString(R.string.name_colon_value, labelString, "").trim();
    text(labelStringWithColon, labelId);
    text(valueString, valueId);
    show(labelId);
    show(valueId);
  }
  
  /**
   * An id with no matching view in this block is ignored.
   */
  private void nil(int viewId) {
    View view = findViewById(viewId);
    if (view != null) {
      view.setVisibility(View.GONE);
    }
  }

  private void show(int viewId) {
    View view = findViewById(viewId);
    if (view != null) {
      view.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * Only a TextView receives the text. Any other view type, or a missing id, is skipped.
   */
  private void text(String string, int id) {
    View view = findViewById(id);
    if (view instanceof TextView) {
      TextView textView = (TextView) view;
      textView.setText(string);
    }    
  }

  /**
   * Updates this view with the gold box deal information of the given product.
   * @param productController the product whose deal savings are shown
   */
  public void update(ProductController productController) {
    // If we have no savings view, we get out of town
    Savings savings = productController.getGoldBoxDealSavings();
    // Without savings the whole block is removed from layout.
    if (savings == null) {
      super.setVisibility(View.GONE);
      return;
    }

    super.setVisibility(View.VISIBLE);
    
    // And push down the list
    setRow(savings.getListPriceLabel(), R.id.item_list_price_label, savings.getListPrice(), R.id.item_list_price);
    ItemViewUtils.strike((TextView) findViewById(R.id.item_list_price));
    
    // A hidden price hides the pre-promo, discount and promo price rows. The list price and the
    // availability message still show.
    boolean hidePrice = productController.isPriceHidden();
    if (hidePrice) {
      nil(R.id.deal_pre_promo_price_label);
      nil(R.id.deal_pre_promo_price);
    } else {
      setRow(savings.getPrePromoPriceLabel(), R.id.deal_pre_promo_price_label, savings.getPrePromoPrice(), R.id.deal_pre_promo_price);
      ItemViewUtils.strike((TextView) findViewById(R.id.deal_pre_promo_price));
    }
    
    if (hidePrice) {
      nil(R.id.deal_discount_label);
      nil(R.id.deal_discount);
    } else {
      String discount = savings.getPromoDiscount();
      // The minus sign is added only to a non-empty discount, so an empty discount stays empty and
      // setRow hides the row.
      if (!Util.isEmpty(discount)) {
        discount = "-" + discount;
      }
      setRow(savings.getDiscountLabel(), R.id.deal_discount_label, discount, R.id.deal_discount);
    }

    if (hidePrice) {
      nil(R.id.deal_price_label);
      nil(R.id.item_price);
    } else {
      String price = savings.getPromoPrice();
      Integer percentOff = savings.getPercentOff();
      // Percent off is merged into the price only when both are present. Otherwise the plain promo
      // price is shown.
      if (percentOff != null && !Util.isEmpty(price)) {
        price = getContext().getResources().getString(R.string.goldbox_price_percent_off, price, percentOff);
      }
      setRow(savings.getPromoPriceLabel(), R.id.deal_price_label, price, R.id.item_price);
    }        
    
    // Stars from the basic product
    Stars stars = (Stars) findViewById(R.id.item_rating);
    BasicProductInfo basicProduct = productController.getBasicProduct();
    Integer rating = null;
    if (basicProduct != null) {
      rating = basicProduct.getAverageOverallRating();
    }
    // A missing or zero rating hides the stars with INVISIBLE, which keeps their space in the
    // layout.
    if (rating != null && rating > 0) {
      stars.setRating(rating);
      stars.setVisibility(View.VISIBLE);
    } else {
      stars.setVisibility(View.INVISIBLE);
    }

    View prime = findViewById(R.id.item_prime);
    BasicOfferListing basicOfferListing = productController.getBasicOffer();
    // A missing offer listing counts as not eligible.
    boolean isEligibleForPrimeShipping = basicOfferListing != null && basicOfferListing.getEligibleForPrimeShipping();
    if (isEligibleForPrimeShipping) {
      prime.setVisibility(View.VISIBLE);
    } else {
      prime.setVisibility(View.INVISIBLE);
    }
    
    // Availability message
    text(savings.getAvailabilityMessage(), R.id.deal_availability);

  }

  /**
   * Updates this view with the latest {@link Deal} information.
   * @param deal
   */
  public void update(Deal deal) {
    // A null deal is treated the same as a deal without savings.
    Savings savings = null;
    if (deal != null) {
      savings = deal.getSavings();
    }
    
    // If we have no savings view, we get out of town
    if (savings == null) {
      super.setVisibility(View.GONE);
      return;
    }

    super.setVisibility(View.VISIBLE);
    
    // And push down the list
    setRow(savings.getListPriceLabel(), R.id.item_list_price_label, savings.getListPrice(), R.id.item_list_price);
    ItemViewUtils.strike((TextView) findViewById(R.id.item_list_price));
    
    // Same with pre promo if it is set and different from the list price.
    boolean showPrePromoPrice = savings.getPrePromoPrice() != null && savings.getPrePromoPriceLabel() != null 
      && !savings.getPrePromoPrice().equals(savings.getListPrice());
    if (showPrePromoPrice) {
      setRow(savings.getPrePromoPriceLabel(), R.id.deal_pre_promo_price_label, savings.getPrePromoPrice(), R.id.deal_pre_promo_price);
      ItemViewUtils.strike((TextView) findViewById(R.id.deal_pre_promo_price));
    } else {
      nil(R.id.deal_pre_promo_price_label);
      nil(R.id.deal_pre_promo_price);
    }
    
    // Check to see if we blocking the price here
    boolean hidePrice = deal.getPriceViolatesMap() != null ? deal.getPriceViolatesMap() : false;
    if (hidePrice) {
      nil(R.id.deal_discount_label);
      nil(R.id.deal_discount);
    } else {
      String discount = savings.getPromoDiscount();
      if (!Util.isEmpty(discount)) {
        discount = "-" + discount;
      }
      setRow(savings.getDiscountLabel(), R.id.deal_discount_label, discount, R.id.deal_discount);
    }

    if (hidePrice) {
      nil(R.id.deal_price_label);
      nil(R.id.item_price);
    } else {
      String price = savings.getPromoPrice();
      Integer percentOff = savings.getPercentOff();
      if (percentOff != null && !Util.isEmpty(price)) {
        price = getContext().getResources().getString(R.string.goldbox_price_percent_off, price, percentOff);
      }
      setRow(savings.getPromoPriceLabel(), R.id.deal_price_label, price, R.id.item_price);
    }        
    
    // The item_price_voilates_map view is visible exactly when the prices are hidden.
    if (!hidePrice) {
      findViewById(R.id.item_price_voilates_map).setVisibility(View.GONE);
    } else {
      findViewById(R.id.item_price_voilates_map).setVisibility(View.VISIBLE);
    }
    
    // Stars
    Stars stars = (Stars) findViewById(R.id.item_rating);
    TextView reviewCount = (TextView) findViewById(R.id.reviews_count);
    
    Integer rating = deal.getAverageOverallRating();
    Integer reviewsCount = deal.getCustomerReviewsCount();
    // Stars and review count show only when both the rating and the count are above zero.
    // Otherwise both are removed with GONE.
    if (rating != null && rating > 0 && reviewsCount != null && reviewsCount > 0) {
      stars.setRating(rating);
      stars.setVisibility(View.VISIBLE);
      reviewCount.setText(getResources().getString(R.string.customer_reviews_count, new Integer(deal.getCustomerReviewsCount().intValue())));
      reviewCount.setVisibility(View.VISIBLE);
    } else {
      stars.setVisibility(View.GONE);
      reviewCount.setVisibility(View.GONE);
    }

    View prime = findViewById(R.id.item_prime);
    Boolean isEligibleForPrimeShipping = deal.getEligibleForPrimeShipping();
    // A null eligibility value counts as not eligible.
    if (isEligibleForPrimeShipping != null && isEligibleForPrimeShipping) {
      prime.setVisibility(View.VISIBLE);
    } else {
      prime.setVisibility(View.GONE);
    }
    
    // Availability message
    if (null != savings.getAvailabilityMessage()) {
      // If there is an availability message then set it.
      text(savings.getAvailabilityMessage(), R.id.deal_availability);
      show(R.id.deal_availability);
    } else {
      // Otherwise, clear it.
      nil(R.id.deal_availability);
    }
  }
}
