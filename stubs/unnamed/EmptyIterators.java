// Stand-in for protobuf-lite's SmallSortedMap.EmptySet: the iterator and iterable that yield nothing.
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyIterators {
    public static final EmptyIterable ITERABLE = new EmptyIterable();

    public static <T> Iterator<T> emptyIterator() {
        return Collections.emptyIterator();
    }

    @SuppressWarnings("unchecked")
    public static <T> Iterable<T> emptyIterable() {
        return (Iterable<T>) (Iterable<?>) ITERABLE;
    }
}
