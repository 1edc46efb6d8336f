/*
 * Singleton provider factory whose get always creates a new GuardedCounters, so instances are
 * never shared between callers.
 */
package unnamed;

public final class GuardedCountersFactory implements ProviderFactory {
    public static final GuardedCountersFactory INSTANCE = new GuardedCountersFactory();

    public static GuardedCountersFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new GuardedCounters();
    }
}
