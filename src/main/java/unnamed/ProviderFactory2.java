package unnamed;

import java.util.Map;

/**
 * Each get() builds a new Registry, asking both providers again; nothing is cached here, so any
 * reuse depends on the providers themselves.
 */
public final class ProviderFactory2 implements Factory {

    public final Provider2<SharedService> sharedServiceProvider;

    public final Provider2<Map<RegistryKey, RegistryEntry>> entriesProvider;

    public ProviderFactory2(Provider2<SharedService> sharedServiceProvider, Provider2<Map<RegistryKey, RegistryEntry>> entriesProvider) {
        this.sharedServiceProvider = sharedServiceProvider;
        this.entriesProvider = entriesProvider;
    }

    public static ProviderFactory2 create(Provider2<SharedService> sharedServiceProvider, Provider2<Map<RegistryKey, RegistryEntry>> entriesProvider) {
        return new ProviderFactory2(sharedServiceProvider, entriesProvider);
    }

    @Override
    public final Object get() {
        return new Registry(this.sharedServiceProvider.get(), this.entriesProvider.get());
    }
}
