// Stands in for the callback type EmptyCallback implements (no member is called).
package unnamed;

public interface RetryCallback<T> {
}
