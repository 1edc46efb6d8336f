/*
 * Limits an action to one success per interval on the app clock, with tryAcquire and
 * setMinInterval sharing one lock.
 */
package unnamed;

public final class TimeThrottle {
	public long intervalMillis;
	
	/**
	 * Starting at Long.MIN_VALUE makes the first tryAcquire succeed for any positive interval.
	 */
	public long lastAcquireTime = Long.MIN_VALUE;
	public final Object lock = new Object();
	
	public TimeThrottle(long intervalMillis){
		this.intervalMillis = intervalMillis;
	}
	
	public final boolean tryAcquire() {
		synchronized(lock) {
			final long nowTime = AppComponents.getClock().now();
			if(lastAcquireTime + intervalMillis > nowTime)
				return false;
			lastAcquireTime = nowTime;
			return true;
		}
	}
	
	public final void setMinInterval(long intervalMillis){
		synchronized(lock){
			this.intervalMillis = intervalMillis;
		}
	}
}
