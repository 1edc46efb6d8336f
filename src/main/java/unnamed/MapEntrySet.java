/*
 * Presents a SmallSortedMap as a set of Map.Entry objects. An entry is a member when the map holds
 * its key with an equal value. add, remove, clear and size act directly on the map, and
 * EntryIterator iterates over it.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends AbstractSet {
	public final SmallSortedMap map;

	public MapEntrySet(SmallSortedMap map) {
		this.map = map;
	}

	public boolean add(Object o) {
		Map.Entry entry = (Map.Entry) o;
		if (contains(entry)) {
			return false;
		} else {
			// A pair whose key exists with a different value is not contained, so the put replaces
			// that value and add returns true.
			map.putEntry((Comparable) entry.getKey(), entry.getValue());
			return true;
		}
	}

	public void clear() {
		map.clear();
	}

	public boolean contains(Object o) {
		Map.Entry entry = (Map.Entry) o;
		Object obj = map.get(entry.getKey());
		Object obj1 = entry.getValue();
		// Two null values count as equal.
		return obj == obj1 || obj != null && obj.equals(obj1);
	}

	public Iterator iterator() {
		return new EntryIterator(map);
	}

	public boolean remove(Object o) {
		Map.Entry entry = (Map.Entry) o;
		if (contains(entry)) {
			map.remove(entry.getKey());
			return true;
		} else {
			return false;
		}
	}

	public int size() {
		return map.size();
	}
}
