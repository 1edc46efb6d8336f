// Stands in for the default ExecutorFactory that InstanceHolder starts with: a plain scheduled thread pool.
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class DefaultExecutorFactory implements ExecutorFactory {
    public DefaultExecutorFactory(Object unused) {
    }

    /** width is a hint of other factories; a plain pool has no use for it. */
    @Override
    public ScheduledExecutorService newScheduledExecutor(int size, ThreadFactory factory, int width) {
        return Executors.newScheduledThreadPool(size, factory);
    }
}
