/*
 * Holds a notification URI and an on/off flag as a mutable record with plain getters and setters.
 */
package com.amazon.rio.j2me.client.services.mShop;

public class RemembersNotificationSetting {

	//	[1]: notificationUri
	private String notificationUri;

	//	[2]: notificationEnabled
	private boolean notificationEnabled;


	public String getNotificationUri() {
		return notificationUri;
	}

	public void setNotificationUri(String notificationUri) {
		this.notificationUri = notificationUri;
	}

	/**
	 * This is a primitive boolean, so an unset setting reads as false.
	 */
	public boolean getNotificationEnabled() {
		return notificationEnabled;
	}

	public void setNotificationEnabled(boolean notificationEnabled) {
		this.notificationEnabled = notificationEnabled;
	}


}
