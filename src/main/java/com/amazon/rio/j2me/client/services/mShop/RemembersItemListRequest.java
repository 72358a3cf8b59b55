/*
 * Holds three request parameters as a mutable record. maxImageDimension is a primitive int that
 * reads 0 until set, while offset and count are boxed and read null until set.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class RemembersItemListRequest {

	//	[1]: maxImageDimension
	private int maxImageDimension;

	//	[2]: offset
	private Integer offset;

	//	[3]: count
	private Integer count;


	public int getMaxImageDimension() {
		return maxImageDimension;
	}

	public void setMaxImageDimension(int maxImageDimension) {
		this.maxImageDimension = maxImageDimension;
	}

	public Integer getOffset() {
		return offset;
	}

	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}


}
