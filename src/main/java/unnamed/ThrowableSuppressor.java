package unnamed;

public final class ThrowableSuppressor extends SuppressionStrategy {
	@Override
	public final void addSuppressed(Throwable throwable1, Throwable throwable2) {
		// addSuppressed throws if throwable2 is null or is throwable1 itself.
		throwable1.addSuppressed(throwable2);
	}
}
