/*
 * Provider-style factory that assembles an AdRequestHandler from four injected value providers.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaxl;

import java.util.concurrent.Executor;

/**
 * Each get() builds a new AdRequestHandler and calls every provider once. Nothing is cached here.
 */
public final class AdRequestHandlerFactory implements ProviderFactory {

    /**
     * The providers are kept rather than their values, so each get() reads whatever they supply at
     * that moment.
     */
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<zzaxl> configProvider;
    public final ValueProvider<AdComponentFactory> clockProvider;
    public final ValueProvider<Executor> executorProvider;

    public AdRequestHandlerFactory(ValueProvider<Context> contextProvider,
                           ValueProvider<zzaxl> configProvider,
                           ValueProvider<AdComponentFactory> clockProvider,
                           ValueProvider<Executor> executorProvider) {
        // No null checks: a null provider fails only when get() calls it, with a
        // NullPointerException.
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
