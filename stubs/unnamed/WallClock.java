// Stand-in for the mobile ads SDK's wall clock binding (play-services-ads is not served); a type only.
package unnamed;

public final class WallClock {
}
