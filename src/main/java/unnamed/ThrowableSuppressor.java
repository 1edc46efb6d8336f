package unnamed;

public final class ThrowableSuppressor extends SuppressionStrategy {
	@Override
	public final void addSuppressed(Throwable thrown, Throwable suppressed) {
		// addSuppressed throws if suppressed is null or is thrown itself.
		thrown.addSuppressed(suppressed);
	}
}
