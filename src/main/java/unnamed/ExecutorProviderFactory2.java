package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorProviderFactory2 implements Factory {
    public final Provider2<ClientConfig> configProvider;
    public final Provider2<Executor> executorProvider;

    public ExecutorProviderFactory2(Provider2<ClientConfig> configProvider, Provider2<Executor> executorProvider) {
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    public static ExecutorProviderFactory2 create(Provider2<ClientConfig> configProvider, Provider2<Executor> executorProvider) {
        return new ExecutorProviderFactory2(configProvider, executorProvider);
    }

    @Override
    public final Object get() {
        ExecutorTask task = new ExecutorTask(this.configProvider.get(), this.executorProvider.get());
        Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
        return task;
    }
}
