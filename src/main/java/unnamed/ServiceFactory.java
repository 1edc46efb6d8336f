/*
 * Builds a new ServiceImpl on every get() from the current values of its executor, config and
 * context providers.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements ProviderFactory {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<ServiceConfig> configProvider;
    public final ValueProvider<Executor> executorProvider;

    /**
     * The constructor takes executor, config, context, the same order ServiceImpl's constructor
     * uses; the fields are declared in the reverse order.
     */
    public ServiceFactory(ValueProvider<Executor> executorProvider, ValueProvider<ServiceConfig> configProvider, ValueProvider<Context> contextProvider) {
        super();
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new ServiceImpl(this.executorProvider.get(), this.configProvider.get(), this.contextProvider.get());
    }
}
