package unnamed;

import java.util.concurrent.Executor;

/**
 * Dependency-injection factory. Every get builds a new ExecutorTask from freshly obtained
 * dependencies, so nothing is cached here.
 */
public final class ResultProviderFactory
implements InstanceFactory {
    public final Provider2<ResultHandler> dependencyProvider;
    public final Provider2<Executor> executorProvider;

    public ResultProviderFactory(Provider2<ResultHandler> provider2, Provider2<Executor> provider22) {
        this.dependencyProvider = provider2;
        this.executorProvider = provider22;
    }

    public static ResultProviderFactory create(Provider2<ResultHandler> provider2, Provider2<Executor> provider22) {
        return new ResultProviderFactory(provider2, provider22);
    }

    @Override
    public final Object get() {
        ResultHandler resultHandler = this.dependencyProvider.get();
        Executor executor = this.executorProvider.get();
        ExecutorTask executorTask = new ExecutorTask<ResultHandler>(resultHandler, executor);
        // A provides-method result must never be null.
        NullChecks.checkNotNull(executorTask, "Cannot return null from a non-@Nullable @Provides method");
        return executorTask;
    }
}
