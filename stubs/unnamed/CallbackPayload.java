// Stands in for the payload type of EmptyCallback's RetryCallback (no member is called).
package unnamed;

public final class CallbackPayload {
}
