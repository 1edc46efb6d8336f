// Stand-in for the mobile ads SDK's mediation ad error (play-services-ads is not served); a type only.
package unnamed;

public final class AdErrorInfo {
}
