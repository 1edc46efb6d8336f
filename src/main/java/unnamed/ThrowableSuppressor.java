package unnamed;

public final class ThrowableSuppressor extends AbstractThrowableSuppressor {
	@Override
	public final void suppress(Throwable throwable1, Throwable throwable2) {
		// addSuppressed throws if throwable2 is null or is throwable1 itself.
		throwable1.addSuppressed(throwable2);
	}
}
