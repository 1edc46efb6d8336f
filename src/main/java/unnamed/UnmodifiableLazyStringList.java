/*
 * Read-only view of another LazyStringList. Reads, size and the underlying list come from the
 * delegate, so later changes to the delegate show through this view. addByteString throws
 * UnsupportedOperationException, and iteration goes through ListIteratorWrapper over this view.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableLazyStringList extends AbstractList
    implements LazyStringList, RandomAccess {
  public final LazyStringList delegate;

  public UnmodifiableLazyStringList(LazyStringList list) {
    this.delegate = list;
  }

  public static LazyStringList getDelegate(UnmodifiableLazyStringList list) {
    return list.delegate;
  }

  @Override
  public Object get(int index) {
    // The element is cast to String, so an element of any other type fails with
    // ClassCastException.
    return (String) delegate.get(index);
  }

  @Override
  public Object getByteString(int index) {
    return delegate.getByteString(index);
  }

  @Override
  public void addByteString(ByteString bytes) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int size() {
    return delegate.size();
  }

  @Override
  public Iterator<String> iterator() {
    return new ListIteratorWrapper(this, 0);
  }

  @Override
  public ListIterator<String> listIterator(final int index) {
    return new ListIteratorWrapper(this, index);
  }

  @Override
  public List<?> getUnderlyingList() {
    return delegate.getUnderlyingList();
  }

  @Override
  public LazyStringList getUnmodifiableView() {
    // The view is already unmodifiable, so it returns itself rather than wrapping itself again.
    return this;
  }
}
