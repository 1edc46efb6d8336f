/*
 * Dependency factory for the ad service graph. It stores thirteen ValueProvider handles at
 * construction and resolves none of them until get() is called, so building the factory creates
 * nothing. Whether two graphs share a dependency depends on each ValueProvider, since every one is
 * asked for a value again on each get() call. The static create() only forwards to the
 * constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Provider that builds a new AdServiceGraph from thirteen injected providers on every get() call.
 * It keeps no instance of its own.
 */
public final class DependencyFactory implements ProviderFactory {
    /**
     * Each handle is stored exactly as passed and is not dereferenced until get(). A null handle
     * therefore fails only there, with a NullPointerException.
     */
    public final ValueProvider<ComponentFactory> factoryProvider;
    public final ValueProvider<SettingsStore> settingsProvider;
    public final ValueProvider<ClockSource> clockProvider;
    public final ValueProvider<LocalStorage> storageProvider;
    public final ValueProvider<NetworkClient> networkProvider;
    public final ValueProvider<Executor> executorProvider;
    public final ValueProvider<AnalyticsTracker> analyticsProvider;
    public final ValueProvider<AuthManager> authProvider;
    public final ValueProvider<TokenSource> tokenProvider;
    public final ValueProvider<TaskScheduler> schedulerProvider;
    public final ValueProvider<HttpConnector> httpClientProvider;
    public final ValueProvider<EventLogger> loggerProvider;
    public final ValueProvider<AdCacheStore> cacheProvider;

    /**
     * Parameter order mirrors create() and the arguments in get(). Each parameter has a distinct
     * type, so reordering them without updating the callers fails to compile rather than wiring
     * the wrong dependency.
     */
    public DependencyFactory(ValueProvider<ComponentFactory> factoryProvider,
                             ValueProvider<SettingsStore> settingsProvider,
                             ValueProvider<ClockSource> clockProvider,
                             ValueProvider<LocalStorage> storageProvider,
                             ValueProvider<NetworkClient> networkProvider,
                             ValueProvider<Executor> executorProvider,
                             ValueProvider<AnalyticsTracker> analyticsProvider,
                             ValueProvider<AuthManager> authProvider,
                             ValueProvider<TokenSource> tokenProvider,
                             ValueProvider<TaskScheduler> schedulerProvider,
                             ValueProvider<HttpConnector> httpClientProvider,
                             ValueProvider<EventLogger> loggerProvider,
                             ValueProvider<AdCacheStore> cacheProvider) {
        this.factoryProvider = factoryProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.executorProvider = executorProvider;
        this.analyticsProvider = analyticsProvider;
        this.authProvider = authProvider;
        this.tokenProvider = tokenProvider;
        this.schedulerProvider = schedulerProvider;
        this.httpClientProvider = httpClientProvider;
        this.loggerProvider = loggerProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Static factory with the same thirteen parameters. It performs no checks and returns a new
     * instance on every call.
     */
    public static DependencyFactory create(
            ValueProvider<ComponentFactory> factoryProvider,
            ValueProvider<SettingsStore> settingsProvider,
            ValueProvider<ClockSource> clockProvider,
            ValueProvider<LocalStorage> storageProvider,
            ValueProvider<NetworkClient> networkProvider,
            ValueProvider<Executor> executorProvider,
            ValueProvider<AnalyticsTracker> analyticsProvider,
            ValueProvider<AuthManager> authProvider,
            ValueProvider<TokenSource> tokenProvider,
            ValueProvider<TaskScheduler> schedulerProvider,
            ValueProvider<HttpConnector> httpClientProvider,
            ValueProvider<EventLogger> loggerProvider,
            ValueProvider<AdCacheStore> cacheProvider) {
        return new DependencyFactory(factoryProvider, settingsProvider, clockProvider, storageProvider, networkProvider, executorProvider, analyticsProvider, authProvider, tokenProvider, schedulerProvider, httpClientProvider, loggerProvider, cacheProvider);
    }
    /**
     * Returns Object to satisfy ProviderFactory, so callers cast the result to AdServiceGraph.
     * Java evaluates the arguments left to right, so if one provider's get() throws, the providers
     * after it are not asked and no graph is built.
     */
    @Override
    public final Object get() {
        // The argument order must match the AdServiceGraph constructor. Every provider's get() is
        // called once per holder, in field declaration order.
        return new AdServiceGraph(
                this.factoryProvider.get(),
                this.settingsProvider.get(),
                this.clockProvider.get(),
                this.storageProvider.get(),
                this.networkProvider.get(),
                this.executorProvider.get(),
                this.analyticsProvider.get(),
                this.authProvider.get(),
                this.tokenProvider.get(),
                this.schedulerProvider.get(),
                this.httpClientProvider.get(),
                this.loggerProvider.get(),
                this.cacheProvider.get());
    }
}
