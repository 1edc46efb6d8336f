/*
 * Growable list of primitive ints kept in an array whose first size slots hold the elements,
 * offering both int methods and boxed List methods. Every mutator first calls ensureIsMutable, so
 * the shared EMPTY instance, made immutable in the static block, rejects changes. Size-changing
 * operations increment modCount for the inherited list machinery, while set does not. Equality and
 * hashCode look only at the used prefix, so lists with different capacities can be equal.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends AbstractProtobufList implements IntCounter, PrimitiveNonBoxingCollection, RandomAccess
{
	public static final IntArrayList EMPTY;

	static {
		EMPTY = new IntArrayList(new int[0], 0); EMPTY.makeImmutable();
	}

	/** The empty immutable IntArrayList. */
	public static IntArrayList empty() { return EMPTY; }

	/**
	 * The backing store for the list.
	 */
	public int[] array;

	/**
	 * The size of the list distinct from the length of the array. That is, it is the number of
	 * elements set in the list.
	 */
	public int size;

	/** Constructs a new mutable {@code IntArrayList} with a capacity of 10. */
	public IntArrayList() {
		this(new int[10], 0);
	}

	/**
	 * Constructs a new {@code IntArrayList} backed by {@code other},
	 * of which the first {@code size} elements are in use.
	 */
	public IntArrayList(int[] other, int size) {
		array = other;
		this.size = size;
	}

	@Override
	public final IntCounter withDelta(int capacity) {
		// A capacity below size would drop elements, so it is rejected; the result is a new list
		// and this one is left unchanged.
		if (capacity < size) {
			throw new IllegalArgumentException();
		}

		return new IntArrayList(Arrays.copyOf(array, capacity), size);
	}

	@Override public final boolean equals(Object o) {
		if (this == o) { return true; }
		if (!(o instanceof IntArrayList)) {
			// Lists of other types fall back to the inherited element-by-element comparison.
			return super.equals(o);
		}
		IntArrayList other = (IntArrayList) o;
		if (size != other.size) { return false; }

		final int[] arr = other.array;
		for (int i = 0; i < size; i++) {
			if (array[i] != arr[i]) { return false; }
		}
		return true;
	}

	@Override public final int hashCode() {
		int result = 1;
		for (int i = 0; i < size; i++) {
			// Uses the List.hashCode formula with Integer hashes, e.g. [1, 2] gives 31*(31*1+1)+2
			// = 994, so the result matches other lists that are equal to this one.
			result = (31 * result) + array[i];
		}
		return result;
	}

	public final int getAt(int i) {
		checkIndex(i);
		return array[i];
	}

	@Override public final int size() { return size; }

	@Override
	public final void appendInt(int element) {
		ensureIsMutable();

		if (size == array.length) {
			// Grows by half plus one, e.g. a full capacity of 10 becomes 16; the +1 also lets a
			// zero-length array grow to 1.
			int[] newArray = new int[((size * 3) / 2) + 1];
			System.arraycopy(array, 0, newArray, 0, size);
			array = newArray;
		}

		array[size++] = element;
	}

	/**
	 * Unboxing throws ClassCastException for a non-Integer and NullPointerException for null.
	 */
	@Override public final boolean add(Object e) { appendInt((Integer)e); return true;
	}

	@Override public final void add(int index, Object element) {
		int value = (Integer)element;
		ensureIsMutable();
		// index equal to size is allowed and appends at the end.
		if (index < 0 || index > size) {
			throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
		}

		if (size < array.length) {
			// Shift everything over to make room
			System.arraycopy(array, index, array, index + 1, size - index);
		} else {
			// Resize to 1.5x the size
			int[] newArray = new int[((size * 3) / 2) + 1];
			// When the array is full, these two copies leave a gap at index in the new array
			// instead of shifting in place.
			System.arraycopy(array, 0, newArray, 0, index);
			System.arraycopy(array, index, newArray, index + 1, size - index);
			array = newArray;
		}

		array[index] = value;
		size++;
		modCount++;
	}

	@Override public final Object get(int index) { return getAt(index); }

	@Override public final Object set(int index, Object element) {
		int value = (Integer)element;

		ensureIsMutable();

		checkIndex(index);
		int previousValue = array[index];
		array[index] = value;
		// The old value is returned boxed; modCount is not touched because size does not change.
		return previousValue;
	}

	@Override public final Object remove(int index) {
		ensureIsMutable();
		checkIndex(index);
		int value = array[index];
		if (index < size - 1) {
			System.arraycopy(array, index + 1, array, index, size - index - 1);
		}
		size--;
		modCount++;
		return value;
	}

	public final void checkIndex(int index) {
		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
		}
	}

	public final String outOfBoundsMessage(int index) {
		return "Index:" + index + ", Size:" + size;
	}

	@Override public final boolean addAll(Collection c) {
		ensureIsMutable();

		ProtoUtil.checkNotNull(c);

		if (!(c instanceof IntArrayList)) { return super.addAll(c); }

		IntArrayList other = (IntArrayList)c;
		if (other.size == 0) { return false; }
		// Checks that size + other.size fits in an int without computing the sum, which could
		// overflow.
		int overflow = Integer.MAX_VALUE - size;
		if (overflow < other.size) {
			// We can't actually represent a list this large.
			throw new OutOfMemoryError();
		}
		int newSize = size + other.size;
		if (newSize > array.length) {
			// Grows to exactly the needed size here, not by the 1.5 factor used for single adds.
			array = Arrays.copyOf(array, newSize);
		}
		System.arraycopy(other.array, 0, array, size, other.size);
		size = newSize;
		modCount++;
		return true;
	}

	@Override public final boolean remove(Object o) {
		ensureIsMutable();
		for (int i = 0; i < size; i++) {
			// Compares the argument with each boxed element, so only an Integer of equal value
			// matches, and only the first match is removed.
			if (o.equals(array[i])) {
				System.arraycopy(array, i + 1, array, i, size - i - 1);
				size--;
				modCount++;
				return true;
			}
		}
		return false;
	}

	@Override public final void removeRange(int fromIndex, int toIndex) {
		ensureIsMutable();

		if (toIndex < fromIndex) {
			throw new IndexOutOfBoundsException("toIndex < fromIndex");
		}

		// Shifts the tail left over the removed range, e.g. with size 5, removing [1,3) copies
		// elements 3..4 to 1..2 and size becomes 3.
		System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
		size -= (toIndex - fromIndex);
		modCount++;
	}

	@Override public final ModifiableList mutableCopyWithCapacity(int capacity) {
		return withDelta(capacity);
	}

}
