/*
 * Holds one refinement value as a mutable record of six fields, read and written only through
 * plain getters and setters. All fields are object types and no constructor sets them, so each
 * reads as null until its setter is called.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class RefinementValue {

	//	[1]: valueId
	private String valueId;

	//	[2]: name
	private String name;

	//	[3]: totalCount
	private Integer totalCount;

	//	[4]: selected
	private Boolean selected;

	//	[5]: labelName
	private String labelName;

	//	[6]: labelBadge
	private String labelBadge;


	public String getValueId() {
		return valueId;
	}

	public void setValueId(String valueId) {
		this.valueId = valueId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * Returns the boxed flag, which is null rather than false when it was never set.
	 */
	public Boolean getSelected() {
		return selected;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	public String getLabelName() {
		return labelName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public String getLabelBadge() {
		return labelBadge;
	}

	public void setLabelBadge(String labelBadge) {
		this.labelBadge = labelBadge;
	}


}
