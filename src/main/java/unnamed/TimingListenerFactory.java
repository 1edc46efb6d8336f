/*
 * Factory that builds a new TimingListener on each get, taking its three dependencies from their
 * providers at the moment of the call.
 */
package unnamed;

import java.util.Set;

public final class TimingListenerFactory implements ProviderFactory {
    public final ValueProvider<ExtrasHolder> timingConfigProvider;
    public final ValueProvider<Set<TaskLabel>> extensionsProvider;
    public final ValueProvider<Clock> clientProvider;

    public TimingListenerFactory(ValueProvider<ExtrasHolder> timingConfigProvider, ValueProvider<Set<TaskLabel>> extensionsProvider, ValueProvider<Clock> clientProvider) {
        this.timingConfigProvider = timingConfigProvider;
        this.extensionsProvider = extensionsProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        // A fresh listener is built on every call; the providers are asked in argument order.
        return new TimingListener(this.timingConfigProvider.get(), this.extensionsProvider.get(), this.clientProvider.get());
    }

    public static TimingListenerFactory create(ValueProvider<ExtrasHolder> timingConfigProvider, ValueProvider<Set<TaskLabel>> extensionsProvider, ValueProvider<Clock> clientProvider) {
        return new TimingListenerFactory(timingConfigProvider, extensionsProvider, clientProvider);
    }
}
