package com.amazon.mShop.control.remembers;

import com.amazon.mShop.control.item.ClickStreamTag;
import com.amazon.mShop.control.item.Product;
import com.amazon.mShop.util.Util;
import com.amazon.rio.j2me.client.services.mShop.BasicOfferListing;
import com.amazon.rio.j2me.client.services.mShop.BasicProductInfo;
import com.amazon.rio.j2me.client.services.mShop.RemembersItem;

/**
 * A RemembersControlItem contains metadata about an individual remembers
 * item and provides interfaces to access that data.
 */
public class RemembersControlItem implements Product {
    // Static constants
    private static final String DESCRIPTION_DATE_PLACEHOLDER = "__SUBMISSION_DATE__";
    
    // Data.
    private final String remembersId;
    private final int submissionDate;
    private final String url;
    private final int status;
    private final String statusText;
    private final String description;
    private final String imageName;
    private final ClickStreamTag tag;
    
    // Product related fields
    private BasicProductInfo product;
    private BasicOfferListing offer;
    
    /**
     * Constructor which populates itself by pulling data from the
     * service item provided.
     * 
     * @param svcItem
     *      Item to pull data from.
     */
    public RemembersControlItem(final RemembersItem svcItem) {
        remembersId = svcItem.getRemembersId();
        submissionDate = svcItem.getSubmissionDate();
        url = svcItem.getUrl();
        status = svcItem.getStatus();
        statusText = svcItem.getStatusText();
        description = svcItem.getDesc();
        imageName = svcItem.getImageName();
        
        product = new BasicProductInfo();
        String asin = svcItem.getAsin();
        // A null ASIN is stored as an empty string.
        product.setAsin(asin == null ? "" : asin);
        product.setTitle(svcItem.getTitle());
        
        String price = svcItem.getPrice();
        // The offer stays null when the price is null or empty, so getBasicOffer can return null.
        if(!Util.isEmpty(price)){
            offer = new BasicOfferListing();
            offer.setPrice(price);
        }
        
        // Any type other than the snap-tell or barcode tag, null included, falls back to
        // ORIGIN_REMEMBERS.
        tag = remembersTypeToClickStreamTag(svcItem.getType());
    }
    
    /**
     * @return The Remembers ID of this item.
     */
    public String getRemembersId() {
        return remembersId;
    }
    
    /* (non-Javadoc)
     * @see com.amazon.mShop.control.item.Product#getBasicOffer()
     */
    public BasicOfferListing getBasicOffer() {
        return offer;
    }
    
    /* (non-Javadoc)
     * @see com.amazon.mShop.control.item.Product#getBasicProduct()
     */
    public BasicProductInfo getBasicProduct() {
        return product;
    }
    
    /**
     * @return URL for the Remembers item.
     */
    public String getUrl() {
        return url;
    }
    
    /**
     * @return Submission date of the item.
     */
    public int getSubmissionDate() {
        return submissionDate;
    }
    
    /**
     * @return Status of the item. 
     */
    public int getStatus() {
        return status;
    }
    
    /**
     * @return Status text for the status of the item.
     */
    public String getStatusText() {
        return statusText;
    }
    
    /**
     * @return The raw description, which may or may not contain the submission date
     * placeholding string.
     */
    public String getDescription() {
        return description;
    }
    
    /**
     * @param dateDisplayString String format of the given date.
     * 
     * @return The description supplied populated with the date string at the
     * indicated location of the date placeholder string.
     */
    public String getDescriptionWithDateStringInserted(final String dateDisplayString) {
        // Returns null when the description is null, and the unchanged description when the
        // placeholder is absent.
        return replace(description, DESCRIPTION_DATE_PLACEHOLDER, dateDisplayString);
    }
    
    /**
     * @return Name of image to display next to matched items.
     */
    public String getImageName() {
        return imageName;
    }
    
    /* (non-Javadoc)
     * @see com.amazon.mShop.control.item.Product#getClickStreamTag()
     */
    public ClickStreamTag getClickStreamTag() {
        return tag;
    }
    
    /*
     * Private interpreting code.
     */
    private static ClickStreamTag remembersTypeToClickStreamTag(final String type) {
        // equals is called on the tag constants, so a null type does not throw.
        return ClickStreamTag.ORIGIN_SNAP_TELL.getTag().equals(type) ? ClickStreamTag.ORIGIN_SNAP_TELL
                : ClickStreamTag.ORIGIN_BARCODE.getTag().equals(type) ? ClickStreamTag.ORIGIN_BARCODE
                        : ClickStreamTag.ORIGIN_REMEMBERS;
    }
    
    // Replaces every occurrence of replaceString; null arguments leave the input unchanged.
    private static String replace(String replace, String replaceString, String replaceBySting) {
        if (replace == null || replaceString == null || replaceBySting == null) {
            return replace;
        }


        int replaceLength = replaceString.length();
        // An empty search string would match at index 0 on every pass and recurse endlessly, so
        // the input is returned unchanged.
        if (replaceLength == 0) {
            return replace;
        }


        int index = replace.indexOf(replaceString);
        if (index == -1) {
            return replace;
        }


        StringBuffer buffer = new StringBuffer();
        if (index > 0) {
            buffer.append(replace.substring(0, index));
        }
        buffer.append(replaceBySting);
        // Text after the match is appended only if some remains. For example, "A __X__ B" with
        // "__X__" replaced by "Z" gives "A Z B".
        if (index < replace.length() - replaceLength) {
            buffer.append(replace.substring(index + replaceLength));
        }


        // The result is scanned again to replace later occurrences. Recursion depth grows with the
        // number of matches.
        return replace(buffer.toString(), replaceString, replaceBySting);
    }
}
