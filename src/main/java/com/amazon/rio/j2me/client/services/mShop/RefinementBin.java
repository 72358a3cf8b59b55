/*
 * Holds one refinement bin as a mutable record of eight fields. Each getter returns the stored
 * field and each setter replaces it, with no checks or copying. There is no constructor that sets
 * anything, so every field starts as null.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class RefinementBin {

	//	[1]: binId
	private String binId;

	//	[2]: name
	private String name;

	//	[3]: values
	private Vector values;

	//	[4]: anyName
	private String anyName;

	//	[5]: hasMore
	private Boolean hasMore;

	//	[6]: layout
	private Integer layout;

	//	[7]: selectMode
	private Integer selectMode;

	//	[8]: ancestors
	private Vector ancestors;


	public String getBinId() {
		return binId;
	}

	public void setBinId(String binId) {
		this.binId = binId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored Vector itself, so changes made through it show up in this bin. The raw
	 * type leaves element types unchecked.
	 */
	public Vector getValues() {
		return values;
	}

	public void setValues(Vector values) {
		this.values = values;
	}

	public String getAnyName() {
		return anyName;
	}

	public void setAnyName(String anyName) {
		this.anyName = anyName;
	}

	/**
	 * This is a boxed Boolean, so a caller that unboxes it must handle null.
	 */
	public Boolean getHasMore() {
		return hasMore;
	}

	public void setHasMore(Boolean hasMore) {
		this.hasMore = hasMore;
	}

	public Integer getLayout() {
		return layout;
	}

	public void setLayout(Integer layout) {
		this.layout = layout;
	}

	public Integer getSelectMode() {
		return selectMode;
	}

	public void setSelectMode(Integer selectMode) {
		this.selectMode = selectMode;
	}

	public Vector getAncestors() {
		return ancestors;
	}

	public void setAncestors(Vector ancestors) {
		this.ancestors = ancestors;
	}


}
