/*
 * Runs a BackgroundTask on the current thread, first recording that thread on the task.
 */
package unnamed;

public final class WorkerRunnable implements Runnable
{
  public final BackgroundTask worker;

  public WorkerRunnable(final BackgroundTask worker)
  {
    this.worker = worker;
  }

  @Override
  public final void run()
  {
    BackgroundTask.setThread(this.worker, Thread.currentThread());
    this.worker.execute();
  }

}
