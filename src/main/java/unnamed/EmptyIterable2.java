/*
 * Iterable that yields no elements, via the shared empty iterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable2
implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return EmptyIterators.emptyIterator();
    }
}
