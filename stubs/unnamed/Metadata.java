// Stand-in for the mobile ads SDK's response metadata (play-services-ads is not served); a type only.
package unnamed;

public final class Metadata {
}
