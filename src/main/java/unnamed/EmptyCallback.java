/*
 * Implements RetryCallback for CallbackPayload without adding members.
 */
package unnamed;

public final class EmptyCallback implements RetryCallback<CallbackPayload> {
}
