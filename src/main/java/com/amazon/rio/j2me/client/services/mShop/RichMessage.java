/*
 * Pairs an image URL with a Vector of messages. The Vector is stored and returned by reference,
 * and its raw type leaves element types unchecked.
 */
package com.amazon.rio.j2me.client.services.mShop;

import java.util.Vector;

public class RichMessage {

	//	[1]: imageUrl
	private String imageUrl;

	//	[2]: messages
	private Vector messages;


	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public Vector getMessages() {
		return messages;
	}

	public void setMessages(Vector messages) {
		this.messages = messages;
	}


}
