/*
 * Provider that, on each get, reads a ClientConfig and an Executor from two injected providers and
 * combines them into a new ExecutorTask.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.concurrent.Executor;

public final class ExecutorProviderFactory2 implements ProviderFactory {
    public final ValueProvider<ClientConfig> configProvider;
    public final ValueProvider<Executor> executorProvider;

    public ExecutorProviderFactory2(ValueProvider<ClientConfig> configProvider, ValueProvider<Executor> executorProvider) {
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Static factory that builds the same object as the constructor.
     */
    public static ExecutorProviderFactory2 create(ValueProvider<ClientConfig> configProvider, ValueProvider<Executor> executorProvider) {
        return new ExecutorProviderFactory2(configProvider, executorProvider);
    }

    @Override
    public final Object get() {
        ExecutorTask task = new ExecutorTask(this.configProvider.get(), this.executorProvider.get());
        // A newly constructed object is never null, so this check always passes. It keeps the
        // provider's non-null contract.
        Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
        return task;
    }
}
