package unnamed;

import java.util.Set;

/**
 * Factory that builds a TimingListener from three providers.
 */
public final class TimingListenerFactory implements kz2 {
    public final wz2<TimingConfig> timingConfigProvider;
    public final wz2<Set<TimingExtension>> extensionsProvider;
    public final wz2<r50> clientProvider;

    public TimingListenerFactory(wz2<TimingConfig> timingConfigProvider, wz2<Set<TimingExtension>> extensionsProvider, wz2<r50> clientProvider) {
        this.timingConfigProvider = timingConfigProvider;
        this.extensionsProvider = extensionsProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        // Every call reads all three providers again and returns a new listener, so no listener is
        // cached here.
        return new TimingListener(this.timingConfigProvider.get(), this.extensionsProvider.get(), this.clientProvider.get());
    }

    public static TimingListenerFactory create(wz2<TimingConfig> timingConfigProvider, wz2<Set<TimingExtension>> extensionsProvider, wz2<r50> clientProvider) {
        return new TimingListenerFactory(timingConfigProvider, extensionsProvider, clientProvider);
    }
}
