/*
 * Mutable pair of Vectors holding the deletions and additions of a rate-recs request; both are
 * null until set and are stored by reference.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Spec:
 * 
 * deletions -Vector
 * additions -Vector
 */
public class RateRecsRequest {
    // deletions -Vector
private Vector deletions;
    // additions -Vector
private Vector additions;

public Vector getDeletions() {
    return deletions;
}

public void setDeletions(Vector value_) {
    this.deletions = value_;
}

public Vector getAdditions() {
    return additions;
}

public void setAdditions(Vector value_) {
    this.additions = value_;
}

}
