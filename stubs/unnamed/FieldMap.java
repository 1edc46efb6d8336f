// Stand-in for protobuf-lite's SmallSortedMap subclass that holds a FieldSet's fields (SmallSortedMap.newFieldMap).
package unnamed;

public final class FieldMap<K extends Comparable<K>, V> extends SmallSortedMap<K, V> {
    public FieldMap(int maxSize) {
        super(maxSize);
    }
}
