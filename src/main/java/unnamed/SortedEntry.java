/*
 * Holds a key-value pair for SmallSortedMap. Entries order themselves by key, while equality and
 * hash follow the Map.Entry rules on both key and value. setValue goes through the owner's
 * mutability check before it replaces the value.
 */
package unnamed;

import java.util.Map;

public final class SortedEntry implements Comparable, Map.Entry {

	public final Comparable key;
	public Object value;
	public final SmallSortedMap owner;

	public SortedEntry(SmallSortedMap owner, Map.Entry entry) {
		this(owner,
				(Comparable) entry.getKey(),
				entry.getValue());
	}

	public SortedEntry(SmallSortedMap owner, Comparable key, Object value) {
		this.owner = owner;
		this.key = key;
		this.value = value;
	}

	@Override
	public final int compareTo(Object o) {
		SortedEntry other = (SortedEntry) o;
		// Orders by key alone, so entries with equal keys and different values compare as 0.
		return ((Comparable) getKey()).compareTo((Comparable) other.getKey());
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Any Map.Entry with an equal key and value counts as equal, whatever its class.
		if (!(o instanceof Map.Entry)) {
			return false;
		}
		Map.Entry entry = (Map.Entry) o;
		return objectsEqual(key, entry.getKey()) && objectsEqual(value, entry.getValue());
	}

	@Override
	public final Object getKey() {
		return key;
	}

	@Override
	public final Object getValue() {
		return value;
	}

	@Override
	public final int hashCode() {
		Comparable key = this.key;
		int hashCode = key == null ? 0 : key.hashCode();
		Object value = this.value;
		// key hash XOR value hash, with null counting as 0, matches the Map.Entry hashCode
		// contract, so equal entries hash alike.
		return value != null ? (hashCode ^ value.hashCode()) : hashCode;
	}

	@Override
	public final Object setValue(Object obj) {
		// The owner is checked before the value is replaced; the previous value is returned.
		SmallSortedMap.checkMutableOf(owner);
		Object obj2 = this.value;
		this.value = obj;
		return obj2;
	}

	@Override
	public final String toString() {
		String valueOf = String.valueOf(this.key);
		String valueOf2 = String.valueOf(this.value);
		return new StringBuilder(String.valueOf(valueOf).length() + 1 + String.valueOf(valueOf2).length()).append(valueOf).append("=").append(valueOf2).toString();
	}

	public static boolean objectsEqual(Object obj, Object obj2) {
		if (obj == null) {
			return obj2 == null;
		}
		return obj.equals(obj2);
	}
}
