/*
 * Provider factory that builds a RequestDispatcher from an AdRepository and an Executor, each
 * fetched from its own provider. Each get() call asks both providers again and creates a new
 * dispatcher. The result is checked for null before it is returned.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.concurrent.Executor;

public final class RequestDispatcherFactory implements ProviderFactory
{
    public final ValueProvider<AdRepository> repositoryProvider;
    public final ValueProvider<Executor> executorProvider;

    public RequestDispatcherFactory(ValueProvider<AdRepository> repositoryProvider, ValueProvider<Executor> executorProvider)
    {
        this.repositoryProvider = repositoryProvider;
        this.executorProvider = executorProvider;
    }

    public static RequestDispatcherFactory create(ValueProvider<AdRepository> repositoryProvider, ValueProvider<Executor> executorProvider)
    {
        return new RequestDispatcherFactory(repositoryProvider, executorProvider);
    }

    @Override
    public final Object get()
    {
        AdRepository repository = this.repositoryProvider.get();
        Executor executor = this.executorProvider.get();
        RequestDispatcher dispatcher = new RequestDispatcher<>(repository, executor);
        // Enforces the non-null contract stated in the message; it can only fail if the
        // constructor result were null.
        Preconditions.checkNotNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
        return dispatcher;
    }
}
