// Stand-in for the mobile ads SDK's session service (play-services-ads is not served); a type only.
package unnamed;

public final class SessionBackend {
}
