package unnamed;

/**
 * Records suppressed exceptions per throwable.
 */
public final class SuppressionRecorder extends SuppressionStrategy {

    public final SuppressedExceptionMap suppressedExceptions;

    public SuppressionRecorder() {
        suppressedExceptions = new SuppressedExceptionMap();
    }

    @Override
    public final void addSuppressed(Throwable t, Throwable exception) {
        // The self check runs first, so passing null for both arguments gives
        // IllegalArgumentException, not NullPointerException.
        if (exception == t) {
            throw new IllegalArgumentException(
                    "Self suppression is not allowed.", exception);
        } else if (exception == null) {
            throw new NullPointerException("The suppressed exception cannot be null.");
        }

        suppressedExceptions.listFor(t, true).add(exception);
    }
}
