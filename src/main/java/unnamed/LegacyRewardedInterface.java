/*
 * Deprecated interface that adds nothing to RewardedInterface.
 */
package unnamed;

@Deprecated
public interface LegacyRewardedInterface extends RewardedInterface {
}
