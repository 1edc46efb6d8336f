/*
 * A raw List that can also take ByteString entries, expose its backing list and give a read-only
 * view.
 */
package unnamed;

import java.util.List;

public interface LazyStringList extends List {
	void addByteString(ByteString bytes);

	Object getByteString(int index);

	List<?> getUnderlyingList();

	LazyStringList getUnmodifiableView();
}
