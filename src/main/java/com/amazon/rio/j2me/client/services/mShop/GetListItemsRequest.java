package com.amazon.rio.j2me.client.services.mShop;

public class GetListItemsRequest {

	private String listId;

	private String listType;

	/**
	 * Unlike page and size, this is a primitive and is 0 when never set.
	 */
	private int maxImageDimension;

        /**
         * Indicates the page of results to fetch. Used when results may be spread 
         * over multiple pages
         */

	private Integer page;

	/**
	 * Boxed like page, so it may be left null.
	 */
	private Integer size;

        /**
         * The sorting order of the items
         */

	private String sortType;


	public String getListType() {
		return listType;
	}

	public void setListType(String value_) {
		listType = value_;
	}

	public String getListId() {
		return listId;
	}

	public void setListId(String value_) {
		listId = value_;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String value_) {
		sortType = value_;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer value_) {
		page = value_;
	}

	public int getMaxImageDimension() {
		return maxImageDimension;
	}

	public void setMaxImageDimension(int value_) {
		maxImageDimension = value_;
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer value_) {
		size = value_;
	}
}
