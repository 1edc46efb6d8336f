// Stand-in for the mobile ads SDK's monotonic clock binding (play-services-ads is not served); a type only.
package unnamed;

public final class MonotonicClock {
}
