/*
 * Process-wide swappable ExecutorFactory, volatile so replacements are visible across threads.
 */
package unnamed;

public final class InstanceHolder {

  public static volatile ExecutorFactory instance = new DefaultExecutorFactory(null);

  public static ExecutorFactory getInstance() {
    return instance;
  }
}
