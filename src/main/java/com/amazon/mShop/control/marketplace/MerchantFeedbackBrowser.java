package com.amazon.mShop.control.marketplace;

import com.amazon.mShop.control.PagedListingBrowser;
import com.amazon.mShop.control.ServiceController;
import com.amazon.rio.j2me.client.services.ServiceCall;
import com.amazon.rio.j2me.client.services.mShop.GetMerchantFeedbackResponseListener;
import com.amazon.rio.j2me.client.services.mShop.MerchantFeedbackRequest;
import com.amazon.rio.j2me.client.services.mShop.MerchantFeedbackResponse;

/**
 * Controller for listing merchant feedback page by page. The total amount of
 * available feedback is given at construction.
 */
public class MerchantFeedbackBrowser
    extends PagedListingBrowser
    implements GetMerchantFeedbackResponseListener
{
    private final String    mMerchantId;
    private final int       mTotalAmt;
    
    
    public MerchantFeedbackBrowser(int pageSize,
                                   int triggerCount,
                                   String merchantId,
                                   int totalAmt)
    {
        super(pageSize, triggerCount);
        
        mMerchantId = merchantId;
        mTotalAmt = totalAmt;
    }
    
    
    /**
     * The count is fixed at construction and is never updated from a response, so it stays the
     * same while pages load.
     */
    public int getAvailableCount()
    {
        return mTotalAmt;
    }
    
    
    /**
     * Pages are counted from 0 here and from 1 in the request, as in WishListBrowser; the page
     * size sent is the one given to the constructor.
     */
    protected ServiceCall startPageRequest(int pageNo)
    {
        MerchantFeedbackRequest request = new MerchantFeedbackRequest();
        request.setMerchantId(mMerchantId);
        request.setPageNo(pageNo + 1);
        request.setPageSize(pageSize);
        
        return ServiceController.getMShopService().getMerchantFeedback(request, this);
    }
    
    
    public void completed(MerchantFeedbackResponse response,
                          ServiceCall serviceCall)
    {
        // Passes this page's feedback to the paged base class together with the call that fetched
        // it.
        objectsReceived(response.getFeedback(), serviceCall);
    }
}
