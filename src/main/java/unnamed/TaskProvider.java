/*
 * Its one method returns a Play services Task that completes with a TaskResult.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {
    Task<TaskResult> fetchTask();
}
