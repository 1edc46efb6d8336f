package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaxl;

import java.util.concurrent.Executor;

/**
 * Each get() builds a new AdRequestHandler and calls every provider once. Nothing is cached here.
 */
public final class ServiceFactory2 implements Factory {

    public final Provider2<Context> contextProvider;
    public final Provider2<zzaxl> configProvider;
    public final Provider2<Clock> clockProvider;
    public final Provider2<Executor> executorProvider;

    public ServiceFactory2(Provider2<Context> contextProvider,
                           Provider2<zzaxl> configProvider,
                           Provider2<Clock> clockProvider,
                           Provider2<Executor> executorProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match the AdRequestHandler constructor: context, config, clock,
        // executor.
        return new AdRequestHandler(contextProvider.get(), configProvider.get(), clockProvider.get(), executorProvider.get());
    }

}
