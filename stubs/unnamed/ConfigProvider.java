// Stand-in for the mobile ads SDK's configuration source (play-services-ads is not served); a type only.
package unnamed;

public final class ConfigProvider {
}
