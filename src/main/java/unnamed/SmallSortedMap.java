/*
 * A sorted map that keeps up to maxSize of its smallest keys in a sorted array list searched by
 * binary search, and any further entries in an overflow TreeMap. The rule throughout is that every
 * array key is smaller than every overflow key. putEntry pushes the largest array entry into the
 * overflow when the array is full, and removeArrayEntryAt pulls the smallest overflow entry back
 * into the array. Both storages start as shared empty collections and are replaced with real ones
 * on the first write. makeImmutable freezes the map, after which every mutator fails in
 * checkMutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    public final int maxSize;
    /**
     * Sorted ascending by key and never longer than maxSize.
     */
    public List<SortedEntry> entryList;
    /**
     * An immutable empty map until the first overflow, after which it is a TreeMap; only keys
     * larger than every array key.
     */
    public Map<K, V> overflowEntries;
    public boolean immutable;
    public volatile MapEntrySet lazyEntrySet;
    /**
     * A descending view of the overflow TreeMap, so it follows the overflow's contents without
     * separate updates.
     */
    public Map<K, V> descendingOverflowEntries;
    /**
     * Created on first use, like lazyEntrySet.
     */
    public volatile DescendingEntrySet lazyDescendingEntrySet;

    public SmallSortedMap(int maxSize) {
        this.maxSize = maxSize;
        this.entryList = Collections.<SortedEntry>emptyList();
        this.overflowEntries = Collections.emptyMap();
        this.descendingOverflowEntries = Collections.emptyMap();
    }

    public static <FieldDescriptorType extends FieldDescriptor<FieldDescriptorType>> SmallSortedMap<FieldDescriptorType, Object> newFieldMap(int maxSize) {
        return new FieldMap(maxSize);
    }

    public final boolean isImmutable() {
        return this.immutable;
    }

    public void makeImmutable() {
        if (!isImmutable()) {
            // Only the overflow maps are wrapped here; the array list is protected by the
            // checkMutable calls in every mutator of this class.
            this.overflowEntries = this.overflowEntries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflowEntries);
            this.descendingOverflowEntries = this.descendingOverflowEntries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.descendingOverflowEntries);
            this.immutable = true;
        }
    }

    @Override
    public void clear() {
        checkMutable();
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }
        if (!this.overflowEntries.isEmpty()) {
            this.overflowEntries.clear();
        }
    }

    @Override
    public boolean containsKey(Object o) {
        // A key that is not Comparable throws ClassCastException here; lookups check the array
        // first and then the overflow.
        K k = (K) (Comparable) o;
        return (findIndexInArray(k) >= 0) || this.overflowEntries.containsKey(k);
    }

    public final Iterable<Map.Entry<K, V>> overflowEntriesIterable() {
        // Avoids creating an entry set when there is no overflow.
        if (this.overflowEntries.isEmpty()) {
            return EmptyIterators.emptyIterable();
        }
        return this.overflowEntries.entrySet();
    }

    public final Set<Map.Entry<K, V>> descendingEntrySet() {
        if (this.lazyDescendingEntrySet == null) {
            this.lazyDescendingEntrySet = new DescendingEntrySet(this, null);
        }
        return this.lazyDescendingEntrySet;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        if (this.lazyEntrySet == null) {
            this.lazyEntrySet = new MapEntrySet(this);
        }
        return this.lazyEntrySet;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SmallSortedMap)) {
            return super.equals(o);
        }
        SmallSortedMap other = (SmallSortedMap) o;
        int size = size();
        if (size != other.size())
            return false;
        // Maps of equal size but with a different split between array and overflow cannot be
        // compared position by position, so this falls back to comparing entry sets.
        int entryCount = entryListSize();
        if (entryCount != other.entryListSize())
            return entrySet().equals(other.entrySet());
        // With the same split, both arrays are sorted, so comparing entries position by position
        // matches map equality.
        for (int i = 0; i < entryCount; ++i) {
            if (!getArrayEntryAt(i).equals(other.getArrayEntryAt(i)))
                return false;
        }
        // Only when some entries are in the overflow do the overflow maps still need comparing.
        if (entryCount != size) {
            return overflowEntries.equals(other.overflowEntries);
        }
        return true;
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final SortedMap<K, V> getOverflowMap() {
        checkMutable();
        // Replaces the shared empty placeholder with a TreeMap on first need and makes the
        // descending map a view of it.
        if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
            this.overflowEntries = new TreeMap();
            this.descendingOverflowEntries = ((TreeMap) this.overflowEntries).descendingMap();
        }
        return (SortedMap) overflowEntries;
    }

    @Override
    public V get(Object obj) {
        K k = (K) (Comparable) obj;
        int findIndexInArray = findIndexInArray(k);
        if (findIndexInArray >= 0)
            return (V) entryList.get(findIndexInArray).getValue();
        return overflowEntries.get(k);
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        int entryCount = entryListSize();
        for (int i = 0; i < entryCount; ++i) {
            hashCode += entryList.get(i).hashCode();
        }
        // Sums the entry hashes of both parts, as AbstractMap.hashCode does, so equal maps hash
        // the same whichever way they are split.
        return overflowEntries.size() > 0 ? overflowEntries.hashCode() + hashCode : hashCode;
    }

    @Override
    public V put(K k, V v) {
        return putEntry(k, v);
    }

    @Override
    public V remove(Object o) {
        checkMutable();
        K k = (K) (Comparable) o;
        int findIndexInArray = findIndexInArray(k);
        if (findIndexInArray >= 0) {
            return removeArrayEntryAt(findIndexInArray);
        }
        // Skips the call on the placeholder when there is no overflow.
        if (overflowEntries.isEmpty()) {
            return null;
        }
        return overflowEntries.remove(k);
    }

    @Override
    public int size() {
        // Total size is the array count plus the overflow count.
        return this.entryList.size() + this.overflowEntries.size();
    }

    public final Map.Entry<K, V> getArrayEntryAt(int index) {
        return entryList.get(index);
    }

    public final int entryListSize() {
        return this.entryList.size();
    }

    public static Map overflowOf(SmallSortedMap map) {
        return map.overflowEntries;
    }

    public final V putEntry(K k, V v) {
        int i = -1;
        checkMutable();
        // A hit only replaces the value and returns the old one; the array layout does not change.
        int index = findIndexInArray(k);
        if (index >= 0) {
            return (V) entryList.get(index).setValue(v);
        }
        checkMutable();
        // Replaces the shared empty placeholder with an ArrayList sized to maxSize on first
        // insert.
        if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
            entryList = new ArrayList<>(maxSize);
        }
        // a missing key comes back as -(insertion point + 1)
        int newIndex = i - index;
        // Example with maxSize 2 and array [1, 3]: putting 2 gives index -2 and insertion point 1,
        // so 3 moves to the overflow and the array becomes [1, 2]. Putting 5 gives index -3 and
        // insertion point 2, which is not below maxSize, so 5 goes straight to the overflow.
        if (newIndex >= maxSize) {
            return getOverflowMap().put(k, v);
        }
        // When the array is full, the largest array entry moves to the overflow to make room,
        // which keeps every array key smaller than every overflow key.
        if (entryList.size() == this.maxSize) {
            SortedEntry last = entryList.remove(this.maxSize - 1);
            getOverflowMap().put((K) last.getKey(), (V) last.getValue());
        }
        // A new key returns null, as Map.put does when there was no previous mapping.
        entryList.add(newIndex, new SortedEntry(this, k, v));
        return null;
    }

    public static Map descendingOverflowOf(SmallSortedMap map) {
        return map.descendingOverflowEntries;
    }

    /**
     * After removal, the smallest overflow entry, the first entry of the TreeMap, is appended to
     * the array; being larger than every array key, it belongs at the end, and the array stays
     * full while the overflow has entries.
     */
    public final V removeArrayEntryAt(int i) {
        checkMutable();
        V value = (V) entryList.remove(i).getValue();
        if (!this.overflowEntries.isEmpty()) {
            Iterator<Map.Entry<K, V>> it = getOverflowMap().entrySet().iterator();
            SortedEntry nextEntry = new SortedEntry(this, it.next());
            entryList.add(nextEntry);
            it.remove();
        }
        return value;
    }

    public static List entryListOf(SmallSortedMap map) {
        return map.entryList;
    }

    public final int findIndexInArray(K key) {
        int size = entryList.size() - 1;
        if (size >= 0) {
            // Compares with the last key first, so adding keys in ascending order never needs a
            // binary search.
            int compareTo = key.compareTo((K) entryList.get(size).getKey());
            if (compareTo > 0) {
                // The key is larger than all array keys, so the insertion point is the array
                // length (size + 1), encoded as -(size + 2).
                return -(size + 2);
            }
            if (compareTo == 0) {
                return size;
            }
        }
        int low = 0;
        while (low <= size) {
            int mid = (low + size) / 2;
            int midCompare = key.compareTo((K) entryList.get(mid).getKey());
            if (midCompare < 0) {
                size = mid - 1;
            } else if (midCompare <= 0) {
                return mid;
            } else {
                low = mid + 1;
            }
        }
        // Uses the same encoding as Arrays.binarySearch: -(insertion point + 1). For example, the
        // key 2 in [1, 3] gives -2.
        return -(low + 1);
    }

    public static void checkMutableOf(SmallSortedMap map) {
        map.checkMutable();
    }

    public static Object removeEntryAt(SmallSortedMap map, int i) {
        return map.removeArrayEntryAt(i);
    }
}
