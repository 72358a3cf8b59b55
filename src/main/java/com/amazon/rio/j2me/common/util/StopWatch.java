/*
 * Measures wall-clock milliseconds across repeated start/stop runs. It keeps the current run's
 * start and stop, the first start, a run count and the sum of finished runs. Calls must alternate
 * start then stop, or an IllegalStateException is thrown. Static helpers format millisecond counts
 * as seconds or minutes with three decimals.
 */
package com.amazon.rio.j2me.common.util;

public class StopWatch {
	/**
	 * Example with div 1000 and 1234 millis: integer part 1, remainder 234, result "1.234". With 5
	 * millis the result is "0.005" after padding. With div 60000 and 90000 millis the result is
	 * "1.500".
	 */
	public static String getTimeAsString(int div, long millis) {
		StringBuffer sb = new StringBuffer();
		long remaining = millis;
		
		if (millis>=div) {
			sb.append(millis/div);
			remaining = millis % div;
		} else {
			sb.append('0');
		}
		sb.append('.');
		// Scales the remainder to thousandths of div, truncating.
		remaining = 1000*remaining/div;
		if (remaining<100) {
			sb.append('0');
			if (remaining<10) sb.append('0');
		}
		sb.append(remaining);
		
		return sb.toString();
	}
	
	public static String getTimeSecsAsString(long millis) {
		return getTimeAsString(1000, millis);
	}
	
	public static String getTimeMinsAsString(long millis) {
		return getTimeAsString(1000*60, millis);
	}
	
	private boolean running;
	private int cnt;
	private long startTime;
	private long stopTime;
	private long firstStartTime;
	private long totalRunningTime;
	
	public StopWatch() {
		clear();
	}

	public boolean isRunning() {
		return running;
	}

	public long getCnt() {
		return cnt;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getStopTime() {
		return stopTime;
	}

	public long getFirstStartTime() {
		return firstStartTime;
	}

	public long getTotalRunningTime() {
		return totalRunningTime;
	}
	
	public long start() {
		return start(System.currentTimeMillis());
	}
	
	public long start(long time) {
		if (running)
			throw new IllegalStateException("StopWatch already running");
		running = true;
		startTime = time;
		// -1 marks that this run has no stop yet, so getRunningTime reports live time.
		stopTime = -1;
		cnt++;
		
		// The first start is recorded only on the first run since the last clear.
		if (cnt == 1) firstStartTime = startTime;
		
		return startTime;
	}
	
	public void clear() {
		running = false;
		cnt = 0;
		startTime = firstStartTime = stopTime = -1;
		totalRunningTime = 0;
	}
	
	/**
	 * Gives live elapsed time while running, -1 before any stop, and otherwise the length of the
	 * last run.
	 */
	public long getRunningTime() {
		return running
			? System.currentTimeMillis()-startTime
			: (stopTime==-1)
				? -1
				: stopTime-startTime;
	}
	
	public long stop() {
		if (!running)
			throw new IllegalStateException("StopWatch currently not running");	
		
		running = false;
		stopTime = System.currentTimeMillis();
		long time = stopTime-startTime;
		// Only finished runs add to the total.
		totalRunningTime += time;
		
		return time;
	}
	
	public long stopAndRestart() {
		long time = stop();
		// Restarting at stopTime instead of a new clock read leaves no gap between runs, and cnt
		// grows by one.
		start(stopTime);
		
		return time;
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append('[');
		sb.append("running=").append(running);
		sb.append(", cnt=").append(cnt);	
		sb.append(", runningTime=").append(getRunningTime());
		sb.append(", totalRunningTime=").append(getTimeSecsAsString(totalRunningTime));
		sb.append(']');
		
		return sb.toString();
	}
}
