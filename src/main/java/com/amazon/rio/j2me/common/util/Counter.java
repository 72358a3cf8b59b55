/*
 * Keeps an int count; every read and change synchronizes on the instance, so updates made from
 * different threads are not lost.
 */
package com.amazon.rio.j2me.common.util;

/**
 * A count shared between threads.
 */
public class Counter {
	private int count;

	public synchronized void increment() {
		count++;
	}

	public synchronized void decrement() {
		count--;
	}

	public synchronized int getCount() {
		return count;
	}

	public synchronized void clear() {
		count = 0;
	}
}
