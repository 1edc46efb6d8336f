/*
 * Wraps a Throwable in a weak reference whose equality and hash depend only on the object's
 * identity, not on Throwable's own equals. Because it is a WeakReference registered with a queue,
 * a map holding the key does not keep the throwable alive, and after the throwable is collected
 * the key is put on the queue so it can be removed.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A {@link WeakReference} to a {@link Throwable} that can serve as a hash key. {@link #hashCode}
 * and {@link #equals(Object)} use the identity of the referent.
 */
public final class ThrowableIdentityKey extends WeakReference<Throwable> {
  /**
   * Taken from System.identityHashCode, so two keys for the same throwable always share it.
   */
  public final int identityHash;

  /** Constructs a new instance with the given referent and queue. */
  public ThrowableIdentityKey(Throwable referent, ReferenceQueue<Throwable> queue) {
    super(referent, queue);
    if (referent == null) {
      throw new NullPointerException("The referent cannot be null");
    }
    // The hash is taken here so it stays stable after the referent is cleared.
    identityHash = System.identityHashCode(referent);
  }

  @Override
  public final boolean equals(Object obj) {
    // Compares the exact class, so no other reference type can equal this key.
    if (obj != null && obj.getClass() == ThrowableIdentityKey.class) {
      if (this == obj) {
        return true;
      }
      ThrowableIdentityKey that = (ThrowableIdentityKey) obj;
      // Once both referents are cleared, get() is null on both sides, so equal hashes alone decide
      // equality.
      return this.identityHash == that.identityHash && this.get() == that.get();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return identityHash;
  }
}
