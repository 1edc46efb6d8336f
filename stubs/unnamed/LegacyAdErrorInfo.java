// Stand-in for the mobile ads SDK's old mediation error (play-services-ads is not served); a type only.
package unnamed;

public final class LegacyAdErrorInfo {
}
