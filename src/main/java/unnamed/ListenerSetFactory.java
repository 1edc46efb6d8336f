/*
 * Provider factory that builds the listener set from an executor source and an executor. It reads
 * both from their providers on each get call and passes them to the static
 * ListenerModule.provideListenerSet.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerSetFactory implements ProviderFactory {

    public final ValueProvider<ExecutorSource> executorSourceProvider;

    public final ValueProvider<Executor> executorProvider;

    public ListenerSetFactory(ListenerModule module, ValueProvider<ExecutorSource> executorSourceProvider, ValueProvider<Executor> executorProvider) {
        this.executorSourceProvider = executorSourceProvider;
        this.executorProvider = executorProvider;
    }

    public static ListenerSetFactory create(ListenerModule module, ValueProvider<ExecutorSource> executorSourceProvider, ValueProvider<Executor> executorProvider) {
        return new ListenerSetFactory(module, executorSourceProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // Both providers are queried again on every call; nothing is cached here.
        Set<ExecutorTask<ListenerEntry>> listeners = ListenerModule.provideListenerSet(this.executorSourceProvider.get(), this.executorProvider.get());
        // If the module returns null, this throws a NullPointerException with this message instead
        // of handing null to callers.
        Preconditions.checkNotNull(listeners, "Cannot return null from a non-@Nullable @Provides method");
        return listeners;
    }
}
