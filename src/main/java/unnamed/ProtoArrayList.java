package unnamed;

import java.util.Arrays;

/**
 * Slots from size up to elements.length are spare capacity.
 */
public final class ProtoArrayList<E> extends AbstractProtobufList<E> {

	/**
	 * The backing store for the list.
	 */
	public E[] elements;

	/**
	 * The size of the list distinct from the length of the array. That is, it is the number of
	 * elements set in the list.
	 */
	public int size;

	/**
	 * Shared by every emptyList caller, so it is made immutable once, when the class loads.
	 */
	public static final ProtoArrayList<Object> EMPTY_LIST =
		new ProtoArrayList<>(new Object[]{}, 0);

	static {
		EMPTY_LIST.makeImmutable();
	}

	@SuppressWarnings("unchecked")
	public static <E> ProtoArrayList<E> emptyList() {
		// The cast cannot yield a wrongly typed element because the shared list holds none.
		return (ProtoArrayList<E>) (ProtoArrayList<?>) EMPTY_LIST;
	}

	/**
	 * The array is used as given, not copied. size must not exceed elements.length.
	 */
	public ProtoArrayList(E[] elements, int size) {
		this.elements = elements;
		this.size = size;
	}

	@Override
	public boolean add(E element) {
		ensureMutable();
		if (size == elements.length) {
			// Grows to size*3/2+1: 0 to 1, 4 to 7, 10 to 16. The +1 lets an empty array grow.
			elements = Arrays.copyOf(elements, size * 3 / 2 + 1);
		}

		elements[size++] = element;
		modCount++;
		return true;
	}

	@Override
	public ModifiableList mutableCopyWithCapacity(int capacity) {
		// A capacity below size would drop elements.
		if (capacity < size) {
			throw new IllegalArgumentException();
		}
		E[] newArray = Arrays.copyOf(elements, capacity);
		return new ProtoArrayList(newArray, size);
	}

	@Override
	public E get(int index) {
		ensureIndexInRange(index);
		return elements[index];
	}

	public final void ensureIndexInRange(int index) {
		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(index));
		}
	}

	public final String makeOutOfBoundsExceptionMessage(int index) {
		return "Index:" + index + ", Size:" + size;
	}

	@Override
	public E remove(int index) {
		ensureMutable();
		ensureIndexInRange(index);
		E value = elements[index];
		// Removing the last element needs no shift.
		if (index < size - 1) {
			System.arraycopy(elements, index + 1, elements, index, size - index - 1);
		}
		size--;
		modCount++;
		return value;
	}

	@Override
	public E set(int index, E element) {
		ensureMutable();
		ensureIndexInRange(index);
		E originalValue = elements[index];
		elements[index] = element;
		modCount++;
		return originalValue;
	}

	@Override
	public int size() {
		return size;
	}

	@Override
	public void add(int index, E element) {
		ensureMutable();

		// index == size is allowed and appends.
		if (index < 0 || index > size) {
			throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(index));
		}

		if (size < elements.length) {
			// Shift everything over to make room for the element.
			System.arraycopy(elements, index, elements, index + 1, size - index);
		} else {
			// Resize to 1.5x the size.
			int length = size * 3 / 2 + 1;
			// After growth the backing array is an Object[] whatever array type was passed in. The
			// two copies leave slot index free for the new element.
			@SuppressWarnings({"unchecked", "SuspiciousArrayCast"})
			E[] newArray = (E[])new Object[length];

			// Copy the elements before insertion point.
			System.arraycopy(elements, 0, newArray, 0, index);

			// Copy the elements after insertion point.
			System.arraycopy(elements, index, newArray, index + 1, size - index);
			elements = newArray;
		}

		elements[index] = element;
		size++;
		modCount++;
	}

}
