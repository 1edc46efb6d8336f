// Stand-in for protobuf-lite's SmallSortedMap.DescendingEntrySet: the entry view of a SmallSortedMap, from the largest key down.
package unnamed;

import java.util.Iterator;

public final class DescendingEntrySet extends MapEntrySet {
    public DescendingEntrySet(SmallSortedMap map, FieldMap unused) {
        super(map);
    }

    @Override
    public Iterator iterator() {
        return new DescendingEntryIterator(map);
    }
}
