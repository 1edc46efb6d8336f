/*
 * Growable list of primitive ints, backed by an array and a count. The boxed List methods delegate
 * to int methods such as getInt and insertInt. Only the first count slots of the array are
 * elements, and the rest is spare capacity. Each structural mutator calls ensureIsMutable first
 * and increments modCount, while set only checks mutability.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList2 extends AbstractProtobufList implements ModifiableList, PrimitiveNonBoxingCollection, RandomAccess {
    /**
     * Slots at and beyond count hold stale values and are never read as elements.
     */
    public int[] array;
    /**
     * Number of live elements, kept no larger than array.length.
     */
    public int count;

    static {
        new IntArrayList2(new int[0], 0).makeImmutable();
    }

    /**
     * Starts empty with room for ten ints.
     */
    public IntArrayList2() {
        this(new int[10], 0);
    }

    /**
     * Valid read and replace indexes run from 0 to count-1. insertInt checks its own wider range,
     * which also allows count.
     */
    public final void checkIndex(int n) {
        if (n < 0 || n >= this.count) {
            throw new IndexOutOfBoundsException(this.outOfBoundsMessage(n));
        }
    }

    /**
     * For an index of 5 on a three-element list, builds "Index:5, Size:3".
     */
    public final String outOfBoundsMessage(int n) {
        int n2 = this.count;
        StringBuilder stringBuilder = new StringBuilder(35);
        stringBuilder.append("Index:");
        stringBuilder.append(n);
        stringBuilder.append(", Size:");
        stringBuilder.append(n2);
        return stringBuilder.toString();
    }

    @Override
    public final Object get(int n) {
        return this.getInt(n);
    }

    /**
     * The cast and unboxing throw NullPointerException for a null element.
     */
    @Override
    public final void add(int n, Object object) {
        this.insertInt(n, (Integer)object);
    }

    /**
     * The fast path applies only to another IntArrayList2: its live ints are copied in one
     * arraycopy. Any other collection goes through the superclass path. An empty source returns
     * false unchanged. The array grows to exactly the combined size, so count 8 with capacity 10
     * plus 5 more gives an array of 13.
     */
    @Override
    public final boolean addAll(Collection collection) {
        this.ensureIsMutable();
        ProtoUtil.checkNotNull(collection);
        if (!(collection instanceof IntArrayList2)) {
            return super.addAll(collection);
        }
        IntArrayList2 other = (IntArrayList2)collection;
        int n = other.count;
        if (n == 0) {
            return false;
        }
        // Checked before adding, so count + n cannot overflow int.
        if (Integer.MAX_VALUE - this.count < n) {
            throw new OutOfMemoryError();
        }
        int n2 = this.count + n;
        if (n2 > this.array.length) {
            this.array = Arrays.copyOf(this.array, n2);
        }
        System.arraycopy(other.array, 0, this.array, this.count, other.count);
        this.count = n2;
        ++this.modCount;
        return true;
    }

    /**
     * Against another IntArrayList2, only live elements are compared, so equal contents with
     * different capacities are equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IntArrayList2)) {
            return super.equals(object);
        }
        IntArrayList2 other = (IntArrayList2)object;
        if (this.count != other.count) {
            return false;
        }
        int[] otherArray = other.array;
        for (int i = 0; i < this.count; ++i) {
            if (this.array[i] == otherArray[i]) continue;
            return false;
        }
        return true;
    }

    public final int getInt(int n) {
        this.checkIndex(n);
        return this.array[n];
    }

    /**
     * Uses the same 31-based formula as List.hashCode, with each int as its own hash, so it agrees
     * with equals. For example, [1, 2] gives (31+1)*31+2 = 994.
     */
    public final int hashCode() {
        int n = 1;
        for (int i = 0; i < this.count; ++i) {
            n = n * 31 + this.array[i];
        }
        return n;
    }

    /**
     * Inserts at any index from 0 to count inclusive, shifting later elements right by one.
     */
    public final void insertInt(int n, int n2) {
        this.ensureIsMutable();
        if (n < 0 || n > this.count) {
            throw new IndexOutOfBoundsException(this.outOfBoundsMessage(n));
        }
        if (this.count < this.array.length) {
            // When there is room, the tail is shifted in place. arraycopy handles the overlapping
            // ranges correctly.
            System.arraycopy(this.array, n, this.array, n + 1, this.count - n);
        } else {
            // Grow by half again plus one before inserting.
            int[] arrn = new int[this.count * 3 / 2 + 1];
            // With count 10 the new array holds 16. The head and tail are copied around index n,
            // which leaves the gap for the new value.
            System.arraycopy(this.array, 0, arrn, 0, n);
            System.arraycopy(this.array, n, arrn, n + 1, this.count - n);
            this.array = arrn;
        }
        this.array[n] = n2;
        ++this.count;
        ++this.modCount;
    }

    @Override
    public final ModifiableList mutableCopyWithCapacity(int n) {
        if (n < this.count) {
            throw new IllegalArgumentException();
        }
        return new IntArrayList2(Arrays.copyOf(this.array, n), this.count);
    }

    /**
     * Removes only the first match. The argument's equals is called with each boxed int, so only
     * an Integer of the same value matches; for example, remove(5L) finds nothing.
     */
    @Override
    public final boolean remove(Object object) {
        this.ensureIsMutable();
        int n = 0;
        while (n < this.count) {
            if (object.equals(this.array[n])) {
                int[] arrn = this.array;
                int n2 = n + 1;
                System.arraycopy(arrn, n2, arrn, n, this.count - n2);
                --this.count;
                ++this.modCount;
                return true;
            }
            ++n;
        }
        return false;
    }

    /**
     * Removes fromIndex inclusive to toIndex exclusive by sliding the tail down. For example,
     * count 6 with range 1..3 leaves count 4.
     */
    @Override
    public final void removeRange(int n, int n2) {
        this.ensureIsMutable();
        if (n2 < n) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        int[] arrn = this.array;
        System.arraycopy(arrn, n2, arrn, n, this.count - n2);
        this.count -= n2 - n;
        ++this.modCount;
    }

    /**
     * Replaces the value in place and returns the old one. modCount is unchanged because the size
     * does not change.
     */
    @Override
    public final Object set(int n, Object object) {
        int n2 = (Integer)object;
        this.ensureIsMutable();
        this.checkIndex(n);
        int[] arrn = this.array;
        int n3 = arrn[n];
        arrn[n] = n2;
        return n3;
    }

    @Override
    public final int size() {
        return this.count;
    }

    /**
     * Uses the given array directly as storage. count is expected not to exceed its length.
     */
    public IntArrayList2(int[] arrn, int n) {
        this.array = arrn;
        this.count = n;
    }

    @Override
    public final Object remove(int n) {
        this.ensureIsMutable();
        this.checkIndex(n);
        int[] arrn = this.array;
        int n2 = arrn[n];
        // Removing the last element needs no shift.
        if (n < this.count - 1) {
            System.arraycopy(arrn, n + 1, arrn, n, this.count - n - 1);
        }
        --this.count;
        ++this.modCount;
        return n2;
    }
}
