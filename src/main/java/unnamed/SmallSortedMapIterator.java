package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class SmallSortedMapIterator implements Iterator {
    public Iterator lazyOverflowIterator;
    public final SortedEntryMap map;
    public int pos;

    public SmallSortedMapIterator(SortedEntryMap sortedEntryMap) {
        this.map = sortedEntryMap;
        this.pos = SortedEntryMap.getEntries(this.map).size();
    }

    public final Iterator getOverflowIterator() {
        if (this.lazyOverflowIterator == null) {
            this.lazyOverflowIterator = SortedEntryMap.getOverflowEntries(this.map).entrySet().iterator();
        }
        return this.lazyOverflowIterator;
    }

    @Override
    public final boolean hasNext() {
        int pos = this.pos;
        return (pos > 0 && pos <= SortedEntryMap.getEntries(this.map).size()) || getOverflowIterator().hasNext();
    }

    @Override
    public final Object next() {
        if (getOverflowIterator().hasNext()) {
            return (Map.Entry) getOverflowIterator().next();
        }
        return (Map.Entry) SortedEntryMap.getEntries(this.map).get(--this.pos);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public SmallSortedMapIterator(SortedEntryMap sortedEntryMap, IteratorFactory iteratorFactory) {
        this(sortedEntryMap);
    }
}
