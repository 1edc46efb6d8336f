package unnamed;

import java.util.concurrent.Executor;

public final class RequestDispatcherFactory implements kz2
{
    public final wz2<bv1> repositoryProvider;
    public final wz2<Executor> executorProvider;

    public RequestDispatcherFactory(wz2<bv1> repositoryProvider, wz2<Executor> executorProvider)
    {
        this.repositoryProvider = repositoryProvider;
        this.executorProvider = executorProvider;
    }

    public static RequestDispatcherFactory create(wz2<bv1> repositoryProvider, wz2<Executor> executorProvider)
    {
        return new RequestDispatcherFactory(repositoryProvider, executorProvider);
    }

    @Override
    public final Object get()
    {
        // Each call builds a new dispatcher from the providers' current values; nothing is cached
        // here.
        Object repository = this.repositoryProvider.get();
        Executor executor = this.executorProvider.get();
        vg1 dispatcher = new vg1<>((bv1) repository, executor);
        // A null dispatcher is treated as an error, with this message.
        qz2.a(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
        return dispatcher;
    }
}
