// Stand-in for the mobile ads SDK's request failure codes (play-services-ads is not served); a type only.
package unnamed;

public enum FailureReason {
}
