// Stand-in for the Play services "repairable" error the mobile ads SDK's advertising-id client throws (not served).
package unnamed;

public final class AdIdServiceException extends Exception {
}
