/*
 * Signals a bad Rsc header as an IOException that carries only a message.
 */
package com.amazon.rio.j2me.common.rsc;

import java.io.IOException;

public class BadRscHeaderException extends IOException {
	private static final long serialVersionUID = 1L;

	public BadRscHeaderException(String msg) {
		super(msg);
	}
}
