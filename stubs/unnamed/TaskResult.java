// Stands in for the result type of the Task a TaskProvider fetches (no member is called).
package unnamed;

public interface TaskResult {
}
