package unnamed;

/**
 * The version the account owns, and the connection to the store that sells it.
 */
public interface ResultProvider {
	boolean isFullVersion();

	boolean isAdFree();

	ViewState getViewState();
}
