/*
 * Walks a SmallSortedMap's entries in two stages: first its entry list by index, then its overflow
 * map through that map's entry-set iterator. Removal works in either stage. Every call reads the
 * owner's list and overflow again through static accessors, so it sees the map's current state. As
 * Iterator requires, each remove must follow its own next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Iterates the entries of a {@link SmallSortedMap}: first the entry list, then the overflow entries. */
public final class EntryIterator
        implements Iterator
{

    public EntryIterator(SmallSortedMap owner)
    {
        this.owner = owner;
        // Starts at -1 so the first next() moves to index 0.
        position = -1;
    }

    /**
     * Created on first use and then kept, so one iterator covers the whole overflow stage.
     */
    public final Iterator getDelegateIterator()
    {
        if (delegateIterator == null)
            delegateIterator = SmallSortedMap.overflowOf(owner).entrySet().iterator();
        return delegateIterator;
    }

    @Override
    public final boolean hasNext()
    {
        // The entry list comes first. The overflow iterator is created only when the overflow is
        // non-empty.
        return position + 1 < SmallSortedMap.entryListOf(owner).size() || !SmallSortedMap.overflowOf(owner).isEmpty() && getDelegateIterator().hasNext();
    }

    @Override
    public final Object next()
    {
        canRemove = true;
        // Once position passes the list size, calls go to the overflow iterator while position
        // keeps growing.
        if (++position < SmallSortedMap.entryListOf(owner).size())
            return (Map.Entry)SmallSortedMap.entryListOf(owner).get(position);
        else
            return (Map.Entry)getDelegateIterator().next();
    }

    @Override
    public final void remove()
    {
        // Rejects remove before any next, and a second remove after the same next.
        if (!canRemove)
            throw new IllegalStateException("remove() was called before next()");
        canRemove = false;
        SmallSortedMap.checkMutableOf(owner);
        // In the list stage the entry is removed by index and position steps back by one, so the
        // following next reads the entry that moved into the freed slot. For example, removing at
        // index 2 sets position to 1, and next then reads index 2 again.
        if (position < SmallSortedMap.entryListOf(owner).size())
            SmallSortedMap.removeEntryAt(owner, position--);
        else
            getDelegateIterator().remove();
    }

    public int position;
    public boolean canRemove;
    public Iterator delegateIterator;
    public final SmallSortedMap owner;

}
