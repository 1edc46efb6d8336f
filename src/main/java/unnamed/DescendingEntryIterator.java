/*
 * Iterates a SmallSortedMap's entries, first every entry of its descending overflow map, then its
 * entry list from the last index down to 0. The overflow iterator is created on first use and
 * kept, and removal is not supported.
 */
package unnamed;

import java.util.Iterator;

public final class DescendingEntryIterator implements Iterator {
    public Iterator lazyOverflowIterator;
    public final SmallSortedMap map;
    public int pos;

    public DescendingEntryIterator(SmallSortedMap sortedEntryMap) {
        this.map = sortedEntryMap;
        // Starts one past the last list index; next decrements before reading, so the first list
        // entry returned is the last one.
        this.pos = SmallSortedMap.entryListOf(this.map).size();
    }

    public final Iterator getOverflowIterator() {
        if (this.lazyOverflowIterator == null) {
            this.lazyOverflowIterator = SmallSortedMap.descendingOverflowOf(this.map).entrySet().iterator();
        }
        return this.lazyOverflowIterator;
    }

    @Override
    public final boolean hasNext() {
        int pos = this.pos;
        // pos must stay within the list's current size, so a list that has shrunk below pos ends
        // the list part.
        return (pos > 0 && pos <= SmallSortedMap.entryListOf(this.map).size()) || getOverflowIterator().hasNext();
    }

    @Override
    public final Object next() {
        if (getOverflowIterator().hasNext()) {
            return getOverflowIterator().next();
        }
        return SmallSortedMap.entryListOf(this.map).get(--this.pos);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public DescendingEntryIterator(SmallSortedMap sortedEntryMap, FieldMap unused) {
        this(sortedEntryMap);
    }
}
