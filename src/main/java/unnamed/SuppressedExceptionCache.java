/*
 * getSuppressedList is the single entry point. It first purges entries whose keys the reference
 * queue has reported, then looks up the list for the throwable and creates one only when create is
 * true.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps throwables to their lists of suppressed exceptions; stale keys are purged through the reference queue.
 */

public final class SuppressedExceptionCache {

	public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();
	public final ConcurrentHashMap<ThrowableIdentityKey, List<Throwable>> suppressionCache = new ConcurrentHashMap<>(16, 0.75f, 10);

	public final List<Throwable> getSuppressedList(Throwable t, boolean create) {
		// Drains every enqueued key and removes its map entry before the lookup.
		for (Reference poll = this.referenceQueue.poll(); poll != null; poll = this.referenceQueue.poll()) {
			this.suppressionCache.remove(poll);
		}
		// The lookup key is built with no queue; only the stored key, built below, is given the
		// queue.
		ThrowableIdentityKey throwableKey = new ThrowableIdentityKey(t, null);
		List list = (List) this.suppressionCache.get(throwableKey);
		if (list != null) {
			return list;
		}
		if (!create) {
			return null;
		}

		// A Vector is used because its methods are synchronized, so callers can share the list.
		list = new Vector(2);
		List putIfAbsent = this.suppressionCache.putIfAbsent(new ThrowableIdentityKey(t, this.referenceQueue), list);
		// If another thread stored a list first, its list is returned, so every caller gets the
		// same list for a throwable.
		return putIfAbsent == null ? list : putIfAbsent;
	}
}
