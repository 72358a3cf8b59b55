package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * A page of feedback on a seller.
 */
public class MerchantFeedbackResponse {

    /** MerchantFeedback entries. */
    private Vector feedback;

    public Vector getFeedback() {
        return feedback;
    }

    public void setFeedback(Vector value_) {
        feedback = value_;
    }
}
