// Stand-in for a dependency of the mobile ads SDK's service graph (play-services-ads is not served); a type only.
package unnamed;

public final class EventLogger {
}
