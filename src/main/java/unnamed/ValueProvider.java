/*
 * Generic supplier that returns one value of type T per get call.
 */
package unnamed;

public interface ValueProvider<T> {
	T get();
}
