// Stand-in for the mobile ads SDK's ad size of a bidding request (play-services-ads is not served); a type only.
package unnamed;

public final class BaseLogger {
}
