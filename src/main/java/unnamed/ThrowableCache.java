/*
 * Maps each Throwable to its list of suppressed throwables, through keys registered with
 * referenceQueue. Each call first purges the entries the queue reports, then looks the key up and,
 * with add set, creates a list when none exists.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableCache
{

  public final ConcurrentHashMap<ThrowableWeakReference, List<Throwable>> suppressedExceptions = new ConcurrentHashMap<>(16, 0.75F, 10);
  public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

  public final List<Throwable> getOrAddSuppressed(Throwable key, boolean add)
  {
    for (Reference reference = this.referenceQueue.poll(); reference != null; reference = this.referenceQueue.poll())
    {
      this.suppressedExceptions.remove(reference);
    }
    // This probe has no queue, so only stored keys can ever be enqueued.
    ThrowableWeakReference throwableReference = new ThrowableWeakReference(key, null);
    List<Throwable> value = this.suppressedExceptions.get(throwableReference);
    if(!add) return value;
    if(value != null) return value;
    List<Throwable> throwableList = new Vector<>(2);
    ThrowableWeakReference reference = new ThrowableWeakReference(key, this.referenceQueue);
    // If another thread stored a list first, putIfAbsent returns that list and the new Vector is
    // dropped, so all callers share one list.
    List<Throwable> previous = this.suppressedExceptions.putIfAbsent(reference, throwableList);
    if (previous == null)
    {
      return throwableList;
    }
    return previous;
  }

}
