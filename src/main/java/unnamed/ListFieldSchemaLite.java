/*
 * Reads and writes list fields of message objects at raw memory offsets through UnsafeUtil,
 * treating each field as a ModifiableList. getList replaces a read-only list with a writable copy
 * in the field before returning it. mergeList appends the source's items and stores the result in
 * the target's field. makeImmutableList freezes whatever list the field holds.
 */
package unnamed;

import java.util.List;

public final class ListFieldSchemaLite extends ListFieldSchema
{
	public ListFieldSchemaLite()
	{
		super();
	}
	
	@SuppressWarnings("unchecked")
	public static <E> ModifiableList<E> getFieldList(Object target, long offset)
	{
		return (ModifiableList)UnsafeUtil.getObject(target, offset);
	}
	
	@Override
	public final <L> List<L> getList(Object target, long offset)
	{
		ModifiableList<L> list = getFieldList(target, offset);
		if (!list.isModifiable())
		{
			int i = list.size();
			// Example: a read-only list of 3 is copied with capacity 6, and an empty one gets
			// capacity 10.
			list = list.mutableCopyWithCapacity(i == 0 ? 10 : i << 1);
			UnsafeUtil.putObject(target, offset, list);
		}
		return list;
	}
	
	@Override
	public final void makeImmutableList(Object target, long offset)
	{
		getFieldList(target, offset).makeImmutable();
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public final <E> void mergeList(Object target, Object source, long offset)
	{
		ModifiableList<E> targetList = getFieldList(target, offset);
		ModifiableList<E> sourceList = getFieldList(source, offset);
		int i = targetList.size();
		int j = sourceList.size();
		if ((i > 0) && (j > 0))
		{
			if (!targetList.isModifiable()) {
				targetList = targetList.mutableCopyWithCapacity(i + j);
			}
			targetList.addAll(sourceList);
		}
		// If the target was empty, its field now holds the source's own list object. If only the
		// source was empty, the target keeps its own list.
		if (i > 0) {
			sourceList = targetList;
		}
		UnsafeUtil.putObject(target, offset, sourceList);
	}
}
