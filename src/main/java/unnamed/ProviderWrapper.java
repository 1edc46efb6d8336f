/*
 * Factory that builds a new RendererTimingListener on each get, feeding it the GuardedCounters
 * value read from the wrapped provider at that moment.
 */
package unnamed;

public final class ProviderWrapper implements ProviderFactory {
    public final ValueProvider<GuardedCounters> sourceProvider;

    public ProviderWrapper(ValueProvider<GuardedCounters> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static ProviderWrapper create(ValueProvider<GuardedCounters> sourceProvider) {
        return new ProviderWrapper(sourceProvider);
    }

    @Override
    public final Object get() {
        return new RendererTimingListener(this.sourceProvider.get());
    }
}
