package unnamed;

/**
 * Readiness and presence of a result are reported separately.
 */
public interface ResultProvider {
	boolean isResultReady();

	boolean hasResult();

	ViewState getResult();
}
