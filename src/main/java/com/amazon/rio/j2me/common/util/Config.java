/*
 * Holds compile-time constants: size limits for the worker and socket pools, two socket marker
 * values, a stats size cap, two client switches and a six-byte image header.
 */
package com.amazon.rio.j2me.common.util;

public class Config {
	public static final int WORKER_POOL_TOTAL_SIZE_LIMIT = 1000;
	public static final int WORKER_POOL_FREE_SIZE_LIMIT = 5;
	public static final int SOCKET_POOL_TOTAL_SIZE_LIMIT = 5;
	public static final int SOCKET_POOL_FREE_SIZE_LIMIT = 2;	
		
	public static final int SOCKET_NEW_REQUEST_MARKER = 101;
	public static final int SOCKET_REQUEST_ACK = 201;
	
	public static final int STATS_MAX_SIZE = 10;
	
	public static final boolean CLIENT_COLLECT_STATS = true;
	public static final boolean CLIENT_THROW_ERROR_ON_SHOULD_NEVER_HAPPEN = true;
	
	public static final byte[] MSHOP_BMP_ENCODED_IMAGE_HEADER = { (byte)'M', (byte)'B', (byte)'E', (byte)'I', (byte)'.', (byte)'1' };

}
