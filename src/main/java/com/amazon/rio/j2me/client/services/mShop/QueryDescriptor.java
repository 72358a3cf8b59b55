/*
 * Mutable pair of a query type string and a query data Vector; the Vector is stored and returned
 * by reference, so later changes to it show through.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

/**
 * Spec:
 * 
 * queryType -String 
 * queryData -Vector
 */
public class QueryDescriptor {
    // queryType -String 
private String queryType;
    // queryData -Vector
private Vector queryData;

public String getQueryType() {
    return queryType;
}

public void setQueryType(String value_) {
    this.queryType = value_;
}

public Vector getQueryData() {
    return queryData;
}

public void setQueryData(Vector value_) {
    this.queryData = value_;
}

}
