// Stand-in for the mobile ads SDK's stage listener module (play-services-ads is not served): one listener with its executor.
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TaskModule {
    public static Set<ExecutorTask<TaskListener>> provideTaskSet(TaskSource source, Executor executor) {
        return Collections.singleton(new ExecutorTask<>(source, executor));
    }
}
