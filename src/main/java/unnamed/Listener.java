/*
 * Single-method callback: onEvent receives an Event.
 */
package unnamed;

public interface Listener
{
  public abstract void onEvent(Event event);
}
