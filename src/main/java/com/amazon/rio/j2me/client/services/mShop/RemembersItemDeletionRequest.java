/*
 * Wraps a single Vector of deletions, stored and returned by reference, with no copying or element
 * type check.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class RemembersItemDeletionRequest {

	//	[1]: deletions
	private Vector deletions;


	public Vector getDeletions() {
		return deletions;
	}

	public void setDeletions(Vector deletions) {
		this.deletions = deletions;
	}


}
