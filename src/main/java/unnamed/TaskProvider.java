package unnamed;

/**
 * Supplies a Task whose result is a TaskResult.
 */
public interface TaskProvider {
    Task<TaskResult> fetchTask();
}
