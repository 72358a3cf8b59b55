/*
 * Int codes for recommendation data sets, 0 through 3; SYMBOL_COUNT equals the number of codes and
 * must grow with them.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class RecommendationsDataSet {
public static final int DEFAULT = 0;
public static final int FACEBOOK_PERSONAL_RECOMMENDATIONS = 1;
public static final int FACEBOOK_MOSTPOPULAR_RECOMMENDATIONS = 2;
public static final int FACEBOOK_FRIEND_RECOMMENDATIONS = 3;

// number of symbols above
public static final int SYMBOL_COUNT = 4;
}
