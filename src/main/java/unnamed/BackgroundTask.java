package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Utility for executing background tasks.
 */
public abstract class BackgroundTask {
  /**
   * Created once with the task, so every submit hands the executor the same runnable.
   */
  public final Runnable runnable = new WorkerRunnable(this);

  public volatile Thread thread;

  public abstract void execute();

  /** Submits the task to the background executor. */
  public final ListenableFuture<?> submit() {
    return BackgroundExecutor.INSTANCE.submit(runnable);
  }

  public static Thread setThread(BackgroundTask task, Thread thread) {
    task.thread = thread;
    return thread;
  }
}
