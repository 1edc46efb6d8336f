/*
 * Supplies Registry instances built from a shared service and a map of registry entries, each
 * taken from its own provider at the moment get() runs.
 */
package unnamed;

import java.util.Map;

/**
 * Each get() builds a new Registry, asking both providers again; nothing is cached here, so any
 * reuse depends on the providers themselves.
 */
public final class RegistryFactory implements ProviderFactory {

    public final ValueProvider<SharedService> sharedServiceProvider;

    public final ValueProvider<Map<RegistryKey, RegistryEntry>> entriesProvider;

    public RegistryFactory(ValueProvider<SharedService> sharedServiceProvider, ValueProvider<Map<RegistryKey, RegistryEntry>> entriesProvider) {
        this.sharedServiceProvider = sharedServiceProvider;
        this.entriesProvider = entriesProvider;
    }

    /**
     * Same as the constructor and makes no checks, so a null provider fails only when get() is
     * called.
     */
    public static RegistryFactory create(ValueProvider<SharedService> sharedServiceProvider, ValueProvider<Map<RegistryKey, RegistryEntry>> entriesProvider) {
        return new RegistryFactory(sharedServiceProvider, entriesProvider);
    }

    @Override
    public final Object get() {
        // The service provider is asked before the entries provider. The result is declared as
        // Object, so callers cast it to Registry.
        return new Registry(this.sharedServiceProvider.get(), this.entriesProvider.get());
    }
}
