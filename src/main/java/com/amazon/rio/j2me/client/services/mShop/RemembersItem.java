/*
 * Holds one remembered item as a mutable record of twelve fields, with plain getters and setters
 * and no validation. Ten fields are object types that read as null until set. submissionDate and
 * status are primitive ints, which read as 0 until set.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class RemembersItem {

	//	[1]: remembersId
	private String remembersId;

	//	[2]: imageName
	private String imageName;

	//	[3]: submissionDate
	private int submissionDate;

	//	[4]: status
	private int status;

	//	[5]: statusText
	private String statusText;

	//	[6]: asin
	private String asin;

	//	[7]: title
	private String title;

	//	[8]: price
	private String price;

	//	[9]: url
	private String url;

	//	[10]: desc
	private String desc;

	//	[11]: type
	private String type;

	//	[12]: blackCurtain
	private Boolean blackCurtain;


	public String getRemembersId() {
		return remembersId;
	}

	public void setRemembersId(String remembersId) {
		this.remembersId = remembersId;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	/**
	 * Because this is a primitive int, an unset date cannot be told apart from a stored 0.
	 */
	public int getSubmissionDate() {
		return submissionDate;
	}

	public void setSubmissionDate(int submissionDate) {
		this.submissionDate = submissionDate;
	}

	/**
	 * Like submissionDate, this is a primitive int, so it reads 0 before setStatus is called.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public String getAsin() {
		return asin;
	}

	public void setAsin(String asin) {
		this.asin = asin;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * This is a boxed Boolean, so it returns null, not false, when never set. Unboxing that null
	 * directly throws a NullPointerException.
	 */
	public Boolean getBlackCurtain() {
		return blackCurtain;
	}

	public void setBlackCurtain(Boolean blackCurtain) {
		this.blackCurtain = blackCurtain;
	}


}
