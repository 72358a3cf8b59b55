/*
 * Identifies one list item by four strings: listType, asin, listItemId and listId. All four are
 * object types that read null until their setters run, and no combination of them is checked.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class RequestListItem {

	//	[1]: listType
	private String listType;

	//	[2]: asin
	private String asin;

	//	[3]: listItemId
	private String listItemId;

	//	[4]: listId
	private String listId;


	public String getListType() {
		return listType;
	}

	public void setListType(String listType) {
		this.listType = listType;
	}

	public String getAsin() {
		return asin;
	}

	public void setAsin(String asin) {
		this.asin = asin;
	}

	public String getListItemId() {
		return listItemId;
	}

	public void setListItemId(String listItemId) {
		this.listItemId = listItemId;
	}

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}


}
