// Stands in for the event an ActionRunnable reads its value from when it runs.
package unnamed;

public final class EventHolder {
    public volatile Object value;
}
