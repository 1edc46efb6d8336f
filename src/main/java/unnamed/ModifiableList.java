/*
 * Random-access list that reports whether it is modifiable, can be frozen, and can be copied with
 * a given capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ModifiableList<E> extends List<E>, RandomAccess 
{
  public ModifiableList<E> mutableCopyWithCapacity(int capacity);
  public boolean isModifiable();
  public void makeImmutable();
}
