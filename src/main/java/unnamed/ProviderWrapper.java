package unnamed;

public final class ProviderWrapper implements ObjectFactory {
    public final ValueProvider<TimingSource> sourceProvider;

    public ProviderWrapper(ValueProvider<TimingSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static ProviderWrapper create(ValueProvider<TimingSource> sourceProvider) {
        return new ProviderWrapper(sourceProvider);
    }

    @Override
    public final Object get() {
        return new RendererTimingListener(this.sourceProvider.get());
    }
}
