package unnamed;

public final class EventForwarder implements EventListener {

  /** Future that receives the forwarded events. */
  public final SettableListenableFuture target;

  public EventForwarder(SettableListenableFuture target) {
    this.target = target;
  }

  /**
   * Passes the exception to the target future.
   */
  @Override
  public final void onEvent(LoadException exception) {
    // The exception is passed to set as the future's value.
    this.target.set(exception);
  }
}
