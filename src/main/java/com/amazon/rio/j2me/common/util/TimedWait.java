/*
 * Wraps Object.wait with a timeout and records whether a wait ended by notification, timeout or
 * interruption. Repeated timedWait calls count as cycles measured from the first call's start. The
 * timeout test therefore uses the total time across cycles, while each single wait may last up to
 * the full timeout. A timeout of 0 waits without limit.
 */
package com.amazon.rio.j2me.common.util;

public class TimedWait {
	public static final Object STATE_NOT_STARTED = "NOT_STARTED";
	public static final Object STATE_EXECUTING = "EXECUTING";
	public static final Object STATE_INTERRUPTED = "INTERRUPTED";
	public static final Object STATE_TIMEDOUT = "TIMEDOUT";
	public static final Object STATE_NOTIFIED = "NOTIFIED";

	private Object state = STATE_NOT_STARTED;
	private int cycleCnt;
	private long startTime = -1;
	private long lastTime = -1;

	private final long timeout;

	public TimedWait(long timeout) {
		this.timeout = timeout;
	}

	public TimedWait() {
		this(0);
	}

	public long getTimeout() {
		return timeout;
	}
	
	public int getCycleCnt() {
		return cycleCnt;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getLastTime() {
		return lastTime;
	}
	
	public long getTimeWaited() {
		return (lastTime == -1)
			? -1
			: lastTime-startTime;
	}

	public Object timedWait() throws InterruptedException {
		// Waits on this object itself, so a notifier must synchronize on and notify the same
		// TimedWait.
		return timedWait(this);
	}
	
	public Object timedWait(Object lock) throws InterruptedException {
		state = STATE_EXECUTING;
		// startTime is set only on the first cycle, so later calls measure from there.
		if (cycleCnt == 0) startTime = System.currentTimeMillis();
		synchronized (lock) {
			try {
				lock.wait(timeout);
			} catch (InterruptedException ie) {
				state = STATE_INTERRUPTED;
				throw ie;
			} finally {
				// Runs even on interrupt, so the cycle is counted and its end time is stamped.
				cycleCnt++;
				lastTime = System.currentTimeMillis();
			}
		}
		state = STATE_NOTIFIED;
		// Example with timeout 500 and the first cycle starting at t=0: a notify at 300 gives
		// NOTIFIED, but a second cycle ending at 600 gives TIMEDOUT even if it was notified.
		if (timeout != 0 && (lastTime-startTime) >= timeout) state = STATE_TIMEDOUT;

		return state;
	}

	public Object getState() {
		return state;
	}

	public boolean timedout() {
		// a timeout of 0 means waiting without limit, so it never times out
		return (lastTime == -1 || timeout == 0)
			? false
			: (lastTime-startTime) >= timeout;
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append('[');
		sb.append("state=").append(state);
		sb.append(", cycleCnt=").append(cycleCnt);	
		sb.append(", timeWaited=").append(getTimeWaited());
		sb.append(']');
		
		return sb.toString();
	} 
}
