// Stand-in for protobuf-lite's SmallSortedMap subclass that holds a FieldSet's fields (SmallSortedMap.newFieldMap).
package unnamed;

public final class IteratorFactory<K extends Comparable<K>, V> extends SmallSortedMap<K, V> {
    public IteratorFactory(int maxSize) {
        super(maxSize);
    }
}
