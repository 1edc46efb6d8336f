// Stand-in for the mobile ads SDK's listener-and-executor pair (play-services-ads is not served).
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTask<T> {
    public final T listener;
    public final Executor executor;

    public ExecutorTask(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
