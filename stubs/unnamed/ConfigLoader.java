// Stand-in for a component of the mobile ads SDK's service locator (play-services-ads is not served); AppComponents only builds it.
package unnamed;

public final class ConfigLoader {
}
