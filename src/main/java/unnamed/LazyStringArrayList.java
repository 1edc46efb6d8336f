/*
 * String list whose elements may be stored as String, ByteString or byte[]. get() converts an
 * element to a String and writes the String back only when the bytes are valid UTF-8. Later reads
 * of that slot then skip decoding. Every structural change first calls ensureMutable and bumps
 * modCount. EMPTY is a shared instance made immutable as soon as it is created.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractProtobufList implements LazyStringList, RandomAccess {
    /**
     * makeImmutable is called right after construction, before any other code can use it.
     */
    public static final LazyStringArrayList EMPTY;
    public final List<Object> list;

    static {
        LazyStringArrayList emptyList = new LazyStringArrayList();
        EMPTY = emptyList;
        emptyList.makeImmutable();
    }

    public LazyStringArrayList() {
        // The default capacity is 10 elements.
        this(10);
    }

    public LazyStringArrayList(int capacity) {
        this(new ArrayList<>(capacity));
    }

    public LazyStringArrayList(ArrayList<Object> list) {
        this.list = list;
    }

    @Override
    public final void add(int i, Object obj) {
        // The cast means a non-String argument throws ClassCastException, so add and set only ever
        // insert Strings.
        String str = (String) obj;
        ensureMutable();
        this.list.add(i, str);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureMutable();
        // Unwrapping copies the raw stored elements, keeping byte forms unconverted until they are
        // read.
        if (collection instanceof LazyStringList) {
            collection = ((LazyStringList) collection).getUnderlyingList();
        }
        boolean addAll = this.list.addAll(i, collection);
        this.modCount++;
        return addAll;
    }

    @Override
    public final void addByteString(ByteString byteString) {
        ensureMutable();
        this.list.add(byteString);
        this.modCount++;
    }

    @Override
    public final void clear() {
        ensureMutable();
        this.list.clear();
        this.modCount++;
    }

    @Override
    public final ModifiableList mutableCopyWithCapacity(int capacity) {
        // The capacity may not be below the current size. For example, size 5 with capacity 3
        // throws, while capacity 8 copies all 5 element references into a new list.
        if (capacity >= size()) {
            ArrayList arrayList = new ArrayList(capacity);
            arrayList.addAll(this.list);
            return new LazyStringArrayList(arrayList);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final Object get(int i) {
        String stringUtf8;
        Object obj = this.list.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteString) {
            ByteString byteString = (ByteString) obj;
            stringUtf8 = byteString.toStringUtf8();
            // Invalid UTF-8 still returns the decoded text but keeps the ByteString, so every
            // later get decodes that element again.
            if (byteString.isValidUtf8()) {
                this.list.set(i, stringUtf8);
            }
            return stringUtf8;
        }
        // Any element that is neither a String nor a ByteString is treated as byte[].
        byte[] bArr = (byte[]) obj;
        stringUtf8 = ProtoUtil.toStringUtf8(bArr);
        if (ProtoUtil.isUtf8(bArr)) {
            this.list.set(i, stringUtf8);
        }
        return stringUtf8;
    }

    @Override
    public final List<?> getUnderlyingList() {
        // The read-only view is backed by the live list, so later changes show through it.
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final Object getByteString(int i) {
        // Returns the stored element unconverted, which may be a String, ByteString or byte[].
        return this.list.get(i);
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        Object obj = this.list.remove(i);
        this.modCount++;
        // The removed element is converted for the caller without any caching.
        return asString(obj);
    }

    @Override
    public final LazyStringList getUnmodifiableView() {
        // Only a modifiable list needs the wrapper; an immutable one is already safe to hand out
        // as its own view.
        if (isModifiable()) {
            return new UnmodifiableLazyStringList(this);
        }
        return this;
    }

    @Override
    public final Object set(int i, Object obj) {
        String str = (String) obj;
        ensureMutable();
        // Returns the previous element, converted to a String.
        return asString(this.list.set(i, str));
    }

    /**
     * Converts an element the same way get does, but writes nothing back.
     */
    public static String asString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteString) {
            return ((ByteString) obj).toStringUtf8();
        }
        return ProtoUtil.toStringUtf8((byte[]) obj);
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
