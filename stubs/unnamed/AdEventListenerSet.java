// Stand-in for the mobile ads SDK's set of ad event listeners (play-services-ads is not served).
package unnamed;

import java.util.Set;

public final class AdEventListenerSet {
    public final Set<ExecutorTask<AdEventListener>> listeners;

    public AdEventListenerSet(Set<ExecutorTask<AdEventListener>> listeners) {
        this.listeners = listeners;
    }
}
