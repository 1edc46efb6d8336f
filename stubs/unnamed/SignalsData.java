// Stand-in for the mobile ads SDK's signals of one ad (play-services-ads is not served); a type only.
package unnamed;

public final class SignalsData {
}
