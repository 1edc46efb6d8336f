package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ProvidedSetFactory implements Factory {
	public final Provider2<TaskSource> targetProvider;
	public final Provider2<Executor> executorProvider;

	public ProvidedSetFactory(TaskModule module, Provider2<TaskSource> targetProvider, Provider2<Executor> executorProvider) {
		this.targetProvider = targetProvider;
		this.executorProvider = executorProvider;
	}

	public static ProvidedSetFactory create(TaskModule module,
			Provider2<TaskSource> targetProvider,
			Provider2<Executor> executorProvider) {
		return new ProvidedSetFactory(module, targetProvider, executorProvider);
	}

	@Override
	public final Object get() {
		Set<ExecutorTask<TaskListener>> tasks = TaskModule.provideTaskSet(this.targetProvider.get(), this.executorProvider.get());
		Preconditions.checkNotNull(tasks, "Cannot return null from a non-@Nullable @Provides method");
		return tasks;
	}
}
