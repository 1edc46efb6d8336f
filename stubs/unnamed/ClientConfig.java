// Stand-in for the mobile ads SDK's client configuration (play-services-ads is not served); a type only.
package unnamed;

public final class ClientConfig {
}
