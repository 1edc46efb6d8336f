package unnamed;

public final class TimedResponseCallback extends BaseCallback {

  /** {@link TimedReporter} that uses this callback. */
  public final TimedReporter owner;
  /** Lock guarding the result handling. */
  public final Object lock;
  /** Key of the request. */
  public final String key;
  /** Start time of the request. */
  public final long startTimeMillis;
  /** Future that receives the result. */
  public final SettableListenableFuture callback;

  public TimedResponseCallback(
      TimedReporter owner,
      Object lock,
      String key,
      long startTimeMillis,
      SettableListenableFuture callback) {
    this.owner = owner;
    this.lock = lock;
    this.key = key;
    this.startTimeMillis = startTimeMillis;
    this.callback = callback;
  }

  /** Called when the request was completed successfully. */
  @Override
  public final void onSuccess() {
    // Recording the result, updating the listener and completing the future all happen under the
    // shared lock, so other holders of that lock see them as one step.
    synchronized (lock) {
      // startTimeMillis must come from the same elapsedRealtime clock. The int cast wraps for
      // spans over about 24.8 days (2^31 ms).
      int assembleTimeMillis =
          ((int) (AppComponents.getClock().elapsedRealtime() - startTimeMillis));
      TimedReporter.recordResult(owner, key, true, "", assembleTimeMillis);
      TimedReporter.getStatusListener(owner).markCompleted(key);
      callback.set(true);
    }
  }

  /** Called when the request failed. */
  @Override
  public final void onFailure(String errorMessage) {
    synchronized (lock) {
      int assembleTimeMillis =
          ((int) (AppComponents.getClock().elapsedRealtime() - startTimeMillis));
      TimedReporter.recordResult(owner, key, false, errorMessage, assembleTimeMillis);
      // The listener always gets the status "error". Only recordResult receives the detailed
      // message.
      TimedReporter.getStatusListener(owner).markFailed(key, "error");
      callback.set(false);
    }
  }
}
