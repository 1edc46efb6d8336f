/*
 * Weak reference to a Throwable with identity-based equals and hashCode, so it can key hash
 * collections; it is enqueued on the given queue once its throwable is collected.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableWeakReference extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableWeakReference(Throwable th, ReferenceQueue<Throwable> queue) {
        super(th, queue);
        if (th == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        // Taken at construction so the hash stays the same after the referent is cleared.
        this.identityHash = System.identityHashCode(th);
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj.getClass() == ThrowableWeakReference.class) {
            if (this == obj) {
                return true;
            }
            ThrowableWeakReference throwableWeakReference = (ThrowableWeakReference) obj;
            // Referents are compared by identity; once two references are both cleared, get() is
            // null for each, so they are equal whenever their stored hashes match.
            if (this.identityHash != throwableWeakReference.identityHash || get() != throwableWeakReference.get()) {
                return false;
            }
            return true;
        }
        return false;
    }
}
