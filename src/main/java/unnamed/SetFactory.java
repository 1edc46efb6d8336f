/*
 * Each get builds a new AdEventListenerSet from whatever set the provider returns at that moment,
 * so no instance is cached between calls; create is a static shorthand for the constructor.
 */
package unnamed;

import java.util.Set;

public final class SetFactory implements ProviderFactory {
    public final ValueProvider<Set<ExecutorTask<AdEventListener>>> providers;

    public SetFactory(ValueProvider<Set<ExecutorTask<AdEventListener>>> provider) {
        this.providers = provider;
    }

    @Override
    public final Object get() {
        return new AdEventListenerSet(this.providers.get());
    }

    public static SetFactory create(ValueProvider<Set<ExecutorTask<AdEventListener>>> provider) {
        return new SetFactory(provider);
    }
}
