/*
 * Factory for scheduled executor services built from a size, a thread factory and a width value.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
  /**
   * Returns a ScheduledExecutorService.
   */
  ScheduledExecutorService newScheduledExecutor(
      int size, ThreadFactory factory, int width);
}
