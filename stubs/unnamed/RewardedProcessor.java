// Stand-in for the mobile ads SDK's step that makes the loaded ad of a component (play-services-ads is not served).
package unnamed;

import com.google.common.base.Function;

public final class RewardedProcessor implements Function<Object, LoadedAd> {
    public final AdComponent component;

    public RewardedProcessor(AdComponent component) {
        this.component = component;
    }

    @Override
    public LoadedAd apply(Object loaded) {
        return new LoadedAd(component);
    }
}
