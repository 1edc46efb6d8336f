// Stand-in for protobuf-lite's FieldSet: the extension values of a message, sorted by their descriptors.
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class FieldSet<T extends FieldDescriptor<T>> {
    public static final FieldSet EMPTY = new FieldSet();

    static {
        EMPTY.makeImmutable();
    }

    public final SmallSortedMap<T, Object> fields = SmallSortedMap.newFieldMap(16);

    public void makeImmutable() {
        fields.makeImmutable();
    }

    public int size() {
        return fields.size();
    }

    /** False while a message value lacks a required field. */
    public boolean isInitialized() {
        for (Object value : fields.values()) {
            if (value instanceof MessageOrBuilder && !((MessageOrBuilder) value).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    public void mergeFrom(FieldSet<T> other) {
        for (Map.Entry<T, Object> entry : other.fields.entrySet()) {
            // Each value simply replaces the one under its key here; protobuf-lite merges message
            // values and appends repeated values instead.
            fields.put(entry.getKey(), entry.getValue());
        }
    }

    /** Lazy values come out as LazyFieldEntry. */
    public Iterator iterator() {
        return new LazyEntryIterator<T>(fields.entrySet().iterator());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldSet && fields.equals(((FieldSet<?>) other).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }
}
