/*
 * Injection-style factory. Each get call pulls a ResultHandler and an Executor from their
 * providers and pairs them in a new ExecutorTask. No instance is cached, so every call builds a
 * fresh task and asks both providers again.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.concurrent.Executor;

public final class ResultProviderFactory
implements ProviderFactory {
    public final ValueProvider<ResultHandler> dependencyProvider;
    public final ValueProvider<Executor> executorProvider;

    public ResultProviderFactory(ValueProvider<ResultHandler> dependencyProvider, ValueProvider<Executor> executorProvider) {
        this.dependencyProvider = dependencyProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static ResultProviderFactory create(ValueProvider<ResultHandler> dependencyProvider, ValueProvider<Executor> executorProvider) {
        return new ResultProviderFactory(dependencyProvider, executorProvider);
    }

    @Override
    public final Object get() {
        ResultHandler resultHandler = this.dependencyProvider.get();
        Executor executor = this.executorProvider.get();
        ExecutorTask executorTask = new ExecutorTask<ResultHandler>(resultHandler, executor);
        // A freshly constructed object is never null, so this check cannot throw here.
        Preconditions.checkNotNull(executorTask, "Cannot return null from a non-@Nullable @Provides method");
        return executorTask;
    }
}
