// Stand-in for the mobile ads SDK's ad format of a bidding configuration (play-services-ads is not served); a type only.
package unnamed;

public final class StateOwner {
}
