/*
 * Read-only list iterator over an UnmodifiableLazyStringList. It opens an iterator on the owner's
 * delegate list at the start index and forwards every navigation call to it. Add, remove and set
 * always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ListIteratorWrapper implements ListIterator
{
	public final UnmodifiableLazyStringList owner;
	public final int startIndex;
	public ListIterator<String> iterator;
	
	public ListIteratorWrapper(UnmodifiableLazyStringList owner, int startIndex)
	{
		this.owner = owner;
		this.startIndex = startIndex;
		// The delegate iterator is created once, here, and starts just before element startIndex.
		// With startIndex 2, the first next call returns element 2.
		this.iterator = UnmodifiableLazyStringList.getDelegate(this.owner).listIterator(startIndex);
	}

	@Override
	public final void add(Object arg0)
	{
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final boolean hasNext()
	{
		return this.iterator.hasNext();
	}
	
	@Override
	public final boolean hasPrevious()
	{
		return this.iterator.hasPrevious();
	}
	
	@Override
	public final Object next()
	{
		return this.iterator.next();
	}
	
	@Override
	public final int nextIndex()
	{
		return this.iterator.nextIndex();
	}
	
	@Override
	public final Object previous()
	{
		return this.iterator.previous();
	}
	
	@Override
	public final int previousIndex()
	{
		return this.iterator.previousIndex();
	}
	
	@Override
	public final void remove()
	{
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final void set(Object arg0)
	{
		throw new UnsupportedOperationException();
	}
}
