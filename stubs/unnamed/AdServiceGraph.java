// Stand-in for the object the mobile ads SDK's dependency graph builds from thirteen dependencies (play-services-ads is not served).
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public final class AdServiceGraph {
    public final List<Object> dependencies;

    public AdServiceGraph(ComponentFactory components, SettingsStore settings, ClockSource clock, LocalStorage storage, NetworkClient network,
            Executor executor, AnalyticsTracker analytics, AuthManager auth, TokenSource tokens, TaskScheduler scheduler,
            HttpConnector http, EventLogger logger, AdCacheStore cache) {
        this.dependencies = Arrays.asList(components, settings, clock, storage, network, executor, analytics, auth, tokens, scheduler, http, logger, cache);
    }
}
