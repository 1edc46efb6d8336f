// Stand-in for the mobile ads SDK's service configuration (play-services-ads is not served); a type only.
package unnamed;

public final class ServiceConfig {
}
