package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorProviderFactory implements Factory {
    public final Provider2<Executor> executorProvider;
    public final Provider2<ClientConfig> configProvider;

    public ExecutorProviderFactory(Provider2<ClientConfig> configProvider, Provider2<Executor> executorProvider) {
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        ClientConfig config = (ClientConfig) this.configProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        ExecutorTask task = new ExecutorTask<>(config, executor);
        Preconditions.a(task, "Cannot return null from a non-@Nullable @Provides method");
        return task;
    }

    public static ExecutorProviderFactory create(Provider2<ClientConfig> configProvider, Provider2<Executor> executorProvider) {
        return new ExecutorProviderFactory(configProvider, executorProvider);
    }
}
