package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Builds a new listener set on each get() from the two providers.
 */
public final class ListenerSetFactory implements Factory {

    public final Provider2<ExecutorSource> executorSourceProvider;

    public final Provider2<Executor> executorProvider;

    /**
     * The module argument is not kept; provision uses the static ListenerModule method.
     */
    public ListenerSetFactory(ListenerModule module, Provider2<ExecutorSource> executorSourceProvider, Provider2<Executor> executorProvider) {
        this.executorSourceProvider = executorSourceProvider;
        this.executorProvider = executorProvider;
    }

    public static ListenerSetFactory create(ListenerModule module, Provider2<ExecutorSource> executorSourceProvider, Provider2<Executor> executorProvider) {
        return new ListenerSetFactory(module, executorSourceProvider, executorProvider);
    }

    @Override
    public final Object get() {
        Set<ExecutorTask<ListenerEntry>> listeners = ListenerModule.provideListenerSet(this.executorSourceProvider.get(), this.executorProvider.get());
        Preconditions.a(listeners, "Cannot return null from a non-@Nullable @Provides method");
        return listeners;
    }
}
