package com.amazon.rio.j2me.client.services.mShop;

/**
 * Spec:
 * 
 * maxImageDimension -int 
 * category -String 
 * startOffset -int 
 * count -int 
 * dataSet -Integer
 * friendUid -String
 */
public class RecommendedItemsRequest {
    // maxImageDimension -int 
private int maxImageDimension;
    // category -String 
private String category;
    // startOffset -int 
private int startOffset;
    // count -int 
private int count;
    // dataSet -Integer
    private Integer dataSet;
    // friendUid -String
private String friendUid;

/**
 * The int fields read 0 until set, while category, dataSet and friendUid start as null.
 */
public int getMaxImageDimension() {
    return maxImageDimension;
}

public void setMaxImageDimension(int value_) {
    this.maxImageDimension = value_;
}

public String getCategory() {
    return category;
}

public void setCategory(String value_) {
    this.category = value_;
}

public int getStartOffset() {
    return startOffset;
}

public void setStartOffset(int value_) {
    this.startOffset = value_;
}

public int getCount() {
    return count;
}

public void setCount(int value_) {
    this.count = value_;
}

/**
 * An Integer rather than an int, so it can be left null, unlike the int fields, which read 0 when
 * unset.
 */
public Integer getDataSet() {
    return dataSet;
}

public void setDataSet(Integer value_) {
    this.dataSet = value_;
}

public String getFriendUid() {
    return friendUid;
}

public void setFriendUid(String value_) {
    this.friendUid = value_;
}

}
