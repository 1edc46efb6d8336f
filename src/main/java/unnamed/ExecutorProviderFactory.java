/*
 * Factory that builds a new ExecutorTask from the current config and executor each time get() is
 * called. Both values are pulled from their providers on every call, so no task is cached or
 * shared between calls.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.concurrent.Executor;

public final class ExecutorProviderFactory implements ProviderFactory {
    public final ValueProvider<Executor> executorProvider;
    public final ValueProvider<ClientConfig> configProvider;

    public ExecutorProviderFactory(ValueProvider<ClientConfig> configProvider, ValueProvider<Executor> executorProvider) {
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        ClientConfig config = this.configProvider.get();
        Executor executor = this.executorProvider.get();
        ExecutorTask task = new ExecutorTask<>(config, executor);
        // The check keeps the dependency-injection contract that a non-nullable provider method
        // never returns null.
        Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
        return task;
    }

    /**
     * Static creation path, equivalent to calling the constructor.
     */
    public static ExecutorProviderFactory create(ValueProvider<ClientConfig> configProvider, ValueProvider<Executor> executorProvider) {
        return new ExecutorProviderFactory(configProvider, executorProvider);
    }
}
