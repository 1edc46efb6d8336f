package unnamed;

import java.util.Set;

public final class SetFactory implements Factory {
    public final Provider2<Set<ExecutorTask<AdEventListener>>> providers;

    public SetFactory(Provider2<Set<ExecutorTask<AdEventListener>>> provider) {
        this.providers = provider;
    }

    @Override
    public final Object get() {
        return new AdEventListenerSet(this.providers.get());
    }

    public static SetFactory create(Provider2<Set<ExecutorTask<AdEventListener>>> provider) {
        return new SetFactory(provider);
    }
}
