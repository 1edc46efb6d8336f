// Stand-in for the mobile ads SDK's listener set (play-services-ads is not served): listeners with the executor each is called on.
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

public final class ListenerRegistry {
    public final Set<ExecutorTask<Object>> listeners = new CopyOnWriteArraySet<>();

    public void addListener(Object listener, Executor executor) {
        listeners.add(new ExecutorTask<>(listener, executor));
    }

    public void add(Object listener, Executor executor) {
        addListener(listener, executor);
    }
}
