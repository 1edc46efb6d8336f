// Stand-in for protobuf's ListFieldSchemaFull: a full message keeps each list field as a plain java.util.List.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchemaFull extends ListFieldSchema {
    /** A frozen list is replaced by a mutable copy before it is handed out. */
    @Override
    @SuppressWarnings("unchecked")
    public <L> List<L> getList(Object message, long offset) {
        List<L> list = (List<L>) UnsafeUtil.getObject(message, offset);
        // Any non-ArrayList becomes an ArrayList copy; protobuf keeps lazy string and primitive
        // lists in their own mutable kinds.
        if (!(list instanceof ArrayList)) {
            list = new ArrayList<>(list);
            UnsafeUtil.putObject(message, offset, list);
        }
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <L> void mergeList(Object message, Object mergeFrom, long offset) {
        List<L> other = (List<L>) UnsafeUtil.getObject(mergeFrom, offset);
        if (!other.isEmpty()) {
            this.<L>getList(message, offset).addAll(other);
        }
    }

    @Override
    public void makeImmutableList(Object message, long offset) {
        UnsafeUtil.putObject(message, offset, Collections.unmodifiableList((List<?>) UnsafeUtil.getObject(message, offset)));
    }
}
