/*
 * Factory that builds the task set on each get by passing the current values of its two providers
 * to TaskModule, and rejects a null result.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ProvidedSetFactory implements ProviderFactory {
	public final ValueProvider<TaskSource> targetProvider;
	public final ValueProvider<Executor> executorProvider;

	/**
	 * The module argument is not stored, because the static provider method is called instead.
	 */
	public ProvidedSetFactory(TaskModule module, ValueProvider<TaskSource> targetProvider, ValueProvider<Executor> executorProvider) {
		this.targetProvider = targetProvider;
		this.executorProvider = executorProvider;
	}

	public static ProvidedSetFactory create(TaskModule module,
			ValueProvider<TaskSource> targetProvider,
			ValueProvider<Executor> executorProvider) {
		return new ProvidedSetFactory(module, targetProvider, executorProvider);
	}

	@Override
	public final Object get() {
		Set<ExecutorTask<TaskListener>> tasks = TaskModule.provideTaskSet(this.targetProvider.get(), this.executorProvider.get());
		// A null set throws NullPointerException with this message.
		Preconditions.checkNotNull(tasks, "Cannot return null from a non-@Nullable @Provides method");
		return tasks;
	}
}
