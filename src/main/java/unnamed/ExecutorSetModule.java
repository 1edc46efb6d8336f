/*
 * Provides the set of ExecutorTask values, each pairing a TaskListener with the Executor it runs
 * on. Each get() reads both providers and the ENABLE_LISTENER flag from the ConfigManager
 * singleton. The set holds one task when the flag is true and is empty when it is false.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ExecutorSetModule implements ProviderFactory {
    public final ValueProvider<Executor> executorProvider;
    public final ValueProvider<TaskListener> listenerProvider;

    public ExecutorSetModule(ValueProvider<Executor> executorProvider, ValueProvider<TaskListener> listenerProvider) {
        super();
        this.executorProvider = executorProvider;
        this.listenerProvider = listenerProvider;
    }

    public static ExecutorSetModule create(ValueProvider<Executor> executorProvider, ValueProvider<TaskListener> listenerProvider) {
        return new ExecutorSetModule(executorProvider, listenerProvider);
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, even when the flag then yields an empty set.
        Executor executor = this.executorProvider.get();
        TaskListener listener = this.listenerProvider.get();
        ConfigKey<Boolean> enabledKey = ConfigKeys.ENABLE_LISTENER;
        Set set = ConfigManager.getInstance().getValue(enabledKey).booleanValue() ? Collections.singleton(new ExecutorTask<>(listener, executor)) : Collections.emptySet();
        // Neither branch above yields null, so this check passes and the non-null contract of the
        // returned set holds.
        Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
