package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ComponentFactory implements kz2 {
    public final Provider2<Context> contextProvider;
    public final Provider2<Executor> executorProvider;
    public final Provider2<WallClock> clockProvider;
    public final Provider2<MonotonicClock> monotonicClockProvider;
    public final Provider2<ClientConfig> configProvider;

    public ComponentFactory(
            Provider2<Context> contextProvider,
            Provider2<Executor> executorProvider,
            Provider2<WallClock> clockProvider,
            Provider2<MonotonicClock> monotonicClockProvider,
            Provider2<ClientConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
        this.monotonicClockProvider = monotonicClockProvider;
        this.configProvider = configProvider;
    }

    public static ComponentFactory create(
            Provider2<Context> contextProvider,
            Provider2<Executor> executorProvider,
            Provider2<WallClock> clockProvider,
            Provider2<MonotonicClock> monotonicClockProvider,
            Provider2<ClientConfig> configProvider) {
        return new ComponentFactory(
                contextProvider,
                executorProvider,
                clockProvider,
                monotonicClockProvider,
                configProvider);
    }

    @Override
    public Object get() {
        return new ClientComponent(contextProvider.get(), executorProvider.get(), clockProvider.get(), monotonicClockProvider.get(), configProvider.get());
    }
}
