/*
 * Single-method callback with no arguments and no result, so it can be given as a lambda.
 */
package unnamed;

public interface EventCallback {
    public void invoke();
}
