// Stands in for the handler an ActionRunnable hands its event's value to.
package unnamed;

public interface EventHandler {
    void handle(Object value);
}
