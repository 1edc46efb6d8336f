// Stand-in for the Play services "not available" error the mobile ads SDK's advertising-id client throws (not served).
package unnamed;

public final class AdIdLookupException extends Exception {
    public AdIdLookupException(String message) {
        super(message);
    }
}
