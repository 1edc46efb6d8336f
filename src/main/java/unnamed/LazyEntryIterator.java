/*
 * Wraps a map-entry iterator so that entries whose value is a LazyField come back wrapped in a
 * LazyFieldEntry. hasNext and remove pass straight through to the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class LazyEntryIterator<K> implements Iterator {
    public Iterator<Map.Entry<K, Object>> entryIterator;

    public LazyEntryIterator(Iterator<Map.Entry<K, Object>> entryIterator) {
        this.entryIterator = entryIterator;
    }

    @Override
    public final boolean hasNext() {
        return this.entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry<K, Object> next = this.entryIterator.next();
        // Only the runtime type of the value decides the wrapping; other entries are returned
        // unchanged.
        return next.getValue() instanceof LazyField ? new LazyFieldEntry<K>(next, null) : next;
    }

    @Override
    public final void remove() {
        this.entryIterator.remove();
    }
}
