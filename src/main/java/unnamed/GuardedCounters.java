package unnamed;

/**
 * count and startTime are guarded only by their own locks. The endTime and total accessors also
 * take the instance monitor, so those two fields serialize with each other.
 */
public final class GuardedCounters {

  /** Guards access to {@link #count} */
  public final Object countLock;

  /** Guards access to {@link #total} */
  public final Object totalLock;

  /** Guards access to {@link #startTime} */
  public final Object startLock;

  /** Guards access to {@link #endTime} */
  public final Object endLock;

  /** Current count. */
  public int count;

  /** Start time. */
  public long startTime;

  /** End time. */
  public long endTime;

  /** Running total. */
  public long total;

  public GuardedCounters() {
    countLock = new Object();
    startLock = new Object();
    endLock = new Object();
    total = 0;
    totalLock = new Object();
    count = 0;
    startTime = 0;
    endTime = 0;
  }

  public final void setCount(int init) {
    synchronized (countLock) {
      count = init;
    }
  }

  public final int getCount() {
    synchronized (countLock) {
      return count;
    }
  }

  /** Sets the start time */
  public final void setStartTime(long currentTimeMillis) {
    synchronized (startLock) {
      startTime = currentTimeMillis;
    }
  }

  public final long getStartTime() {
    synchronized (startLock) {
      return startTime;
    }
  }

  public final synchronized void setEndTime(long currentTimeMillis) {
    synchronized (endLock) {
      endTime = currentTimeMillis;
    }
  }

  public final synchronized long getEndTime() {
    synchronized (endLock) {
      return endTime;
    }
  }

  /** Sets the total */
  public final synchronized void setTotal(long len) {
    synchronized (totalLock) {
      total = len;
    }
  }

  public final synchronized long getTotal() {
    synchronized (totalLock) {
      return total;
    }
  }
}
