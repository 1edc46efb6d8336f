// Stand-in for protobuf-lite's AbstractProtobufList: a list that can be frozen, after which every change throws.
package unnamed;

import java.util.AbstractList;

public abstract class AbstractProtobufList<E> extends AbstractList<E> implements ModifiableList<E> {
    public boolean isMutable = true;

    @Override
    public final boolean isModifiable() {
        return isMutable;
    }

    @Override
    public final void makeImmutable() {
        isMutable = false;
    }

    public final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    /** The same check as ensureIsMutable, under the name some lists call. */
    public final void ensureMutable() {
        ensureIsMutable();
    }
}
