/*
 * Provider factory that holds five value providers. Each get call asks every provider for a value
 * and builds a new ClientComponent from them. Nothing is cached, so repeated calls yield separate
 * components, and a provider that returns a different value each time feeds a different dependency
 * into each one.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ComponentFactory implements ProviderFactory {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<Executor> executorProvider;
    public final ValueProvider<WallClock> clockProvider;
    public final ValueProvider<MonotonicClock> monotonicClockProvider;
    public final ValueProvider<ClientConfig> configProvider;

    public ComponentFactory(
            ValueProvider<Context> contextProvider,
            ValueProvider<Executor> executorProvider,
            ValueProvider<WallClock> clockProvider,
            ValueProvider<MonotonicClock> monotonicClockProvider,
            ValueProvider<ClientConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
        this.monotonicClockProvider = monotonicClockProvider;
        this.configProvider = configProvider;
    }

    /**
     * Equivalent to the constructor. It only stores the providers and calls none of them, so no
     * values are produced until get.
     */
    public static ComponentFactory create(
            ValueProvider<Context> contextProvider,
            ValueProvider<Executor> executorProvider,
            ValueProvider<WallClock> clockProvider,
            ValueProvider<MonotonicClock> monotonicClockProvider,
            ValueProvider<ClientConfig> configProvider) {
        return new ComponentFactory(
                contextProvider,
                executorProvider,
                clockProvider,
                monotonicClockProvider,
                configProvider);
    }

    @Override
    public Object get() {
        // Providers are queried in argument order: context, executor, wall clock, monotonic clock,
        // then config. The override declares Object as its return type, so callers must cast.
        return new ClientComponent(contextProvider.get(), executorProvider.get(), clockProvider.get(), monotonicClockProvider.get(), configProvider.get());
    }
}
