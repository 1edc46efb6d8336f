// Stand-in for the mobile ads SDK's rewarded video ad interface (play-services-ads is not served); no members are called.
package unnamed;

public interface RewardedInterface {
}
