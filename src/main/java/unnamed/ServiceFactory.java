package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Factory {
    public final Provider2<Context> contextProvider;
    public final Provider2<Config> configProvider;
    public final Provider2<Executor> executorProvider;

    public ServiceFactory(Provider2<Executor> executorProvider, Provider2<Config> configProvider, Provider2<Context> contextProvider) {
        super();
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Builds a new ServiceImpl on every call, passing executor, config and context in that order.
     */
    @Override
    public final Object get() {
        return new ServiceImpl(this.executorProvider.get(), this.configProvider.get(), this.contextProvider.get());
    }
}
