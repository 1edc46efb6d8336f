package unnamed;

import java.util.concurrent.Executor;

/**
 * Provider that builds a new AdMediaHolder from thirteen injected providers on every get() call.
 * It keeps no instance of its own.
 */
public final class DependencyFactory implements ProviderFactory {
    public final Provider2<ComponentFactory> factoryProvider;
    public final Provider2<SettingsStore> settingsProvider;
    public final Provider2<ClockSource> clockProvider;
    public final Provider2<LocalStorage> storageProvider;
    public final Provider2<NetworkClient> networkProvider;
    public final Provider2<Executor> executorProvider;
    public final Provider2<AnalyticsTracker> analyticsProvider;
    public final Provider2<AuthManager> authProvider;
    public final Provider2<TokenSource> tokenProvider;
    public final Provider2<TaskScheduler> schedulerProvider;
    public final Provider2<HttpConnector> httpClientProvider;
    public final Provider2<EventLogger> loggerProvider;
    public final Provider2<CacheStore> cacheProvider;

    /**
     * Some parameter names differ from the fields they fill. adsProvider goes to networkProvider,
     * serviceProvider to authProvider, encoderProvider to schedulerProvider and decoderProvider to
     * httpClientProvider. Match them by position and type, not by name.
     */
    public DependencyFactory(Provider2<ComponentFactory> factoryProvider,
                             Provider2<SettingsStore> settingsProvider,
                             Provider2<ClockSource> clockProvider,
                             Provider2<LocalStorage> storageProvider,
                             Provider2<NetworkClient> adsProvider,
                             Provider2<Executor> executorProvider,
                             Provider2<AnalyticsTracker> analyticsProvider,
                             Provider2<AuthManager> serviceProvider,
                             Provider2<TokenSource> tokenProvider,
                             Provider2<TaskScheduler> encoderProvider,
                             Provider2<HttpConnector> decoderProvider,
                             Provider2<EventLogger> loggerProvider,
                             Provider2<CacheStore> cacheProvider) {
        this.factoryProvider = factoryProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = adsProvider;
        this.executorProvider = executorProvider;
        this.analyticsProvider = analyticsProvider;
        this.authProvider = serviceProvider;
        this.tokenProvider = tokenProvider;
        this.schedulerProvider = encoderProvider;
        this.httpClientProvider = decoderProvider;
        this.loggerProvider = loggerProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Static factory that takes the same thirteen providers in constructor order and only forwards
     * them.
     */
    public static DependencyFactory create(
            Provider2<ComponentFactory> factoryProvider,
            Provider2<SettingsStore> settingsProvider,
            Provider2<ClockSource> clockProvider,
            Provider2<LocalStorage> storageProvider,
            Provider2<NetworkClient> adsProvider,
            Provider2<Executor> executorProvider,
            Provider2<AnalyticsTracker> analyticsProvider,
            Provider2<AuthManager> serviceProvider,
            Provider2<TokenSource> tokenProvider,
            Provider2<TaskScheduler> encoderProvider,
            Provider2<HttpConnector> decoderProvider,
            Provider2<EventLogger> loggerProvider,
            Provider2<CacheStore> cacheProvider) {
        return new DependencyFactory(factoryProvider, settingsProvider, clockProvider, storageProvider, adsProvider, executorProvider, analyticsProvider, serviceProvider, tokenProvider, encoderProvider, decoderProvider, loggerProvider, cacheProvider);
    }
    @Override
    public final Object get() {
        // The argument order must match the AdMediaHolder constructor. Every provider's get() is
        // called once per holder, in field declaration order.
        return new AdMediaHolder(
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
