/*
 * Stores each suppressed exception in a ThrowableCache under the throwable that suppresses it,
 * after the same argument checks Throwable.addSuppressed makes.
 */
package unnamed;

/**
 * Records suppressed exceptions per throwable.
 */
public final class SuppressionRecorder extends SuppressionStrategy {

    public final ThrowableCache suppressedExceptions;

    public SuppressionRecorder() {
        suppressedExceptions = new ThrowableCache();
    }

    @Override
    public final void addSuppressed(Throwable t, Throwable exception) {
        // Self-suppression is checked first, so when both arguments are null this throws
        // IllegalArgumentException, not NullPointerException.
        if (exception == t) {
            throw new IllegalArgumentException(
                    "Self suppression is not allowed.", exception);
        } else if (exception == null) {
            throw new NullPointerException("The suppressed exception cannot be null.");
        }

        suppressedExceptions.getOrAddSuppressed(t, true).add(exception);
    }
}
