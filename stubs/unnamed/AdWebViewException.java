// Stand-in for the mobile ads SDK's web view failure (play-services-ads is not served).
package unnamed;

public final class AdWebViewException extends Exception {
    public AdWebViewException(String message) {
        super(message);
    }
}
