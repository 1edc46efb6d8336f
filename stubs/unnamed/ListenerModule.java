// Stand-in for the mobile ads SDK's listener module (play-services-ads is not served): one listener with its executor.
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerModule {
    public static Set<ExecutorTask<ListenerEntry>> provideListenerSet(ExecutorSource source, Executor executor) {
        return Collections.singleton(new ExecutorTask<>(source, executor));
    }
}
