/*
 * Checked exception, built with a failure reason and optionally an underlying cause.
 */
package unnamed;

public final class AdRequestException
extends Exception {
    public AdRequestException(FailureReason reason, Throwable throwable) {
        super(throwable);
    }

    public AdRequestException(FailureReason reason) {
    }
}
