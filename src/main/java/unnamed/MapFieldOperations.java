package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapFieldOperations implements MapFieldSchema {
    @Override
    public final Map<?, ?> asMap(Object obj) {
        return (ImmutableLinkedHashMap) obj;
    }

    @Override
    public final Map<?, ?> asMapView(Object obj) {
        return (ImmutableLinkedHashMap) obj;
    }

    @Override
    public final MapEntryMetadata<?, ?> forMapMetadata(Object obj) {
        throw new NoSuchMethodError();
    }

    @Override
    public final Object mergeFrom(Object obj, Object obj2) {
        ImmutableLinkedHashMap immutableLinkedHashMap = (ImmutableLinkedHashMap) obj;
        ImmutableLinkedHashMap immutableLinkedHashMap2 = (ImmutableLinkedHashMap) obj2;
        ImmutableLinkedHashMap immutableLinkedHashMap3 = immutableLinkedHashMap;
        if (!immutableLinkedHashMap2.isEmpty()) {
            if (!immutableLinkedHashMap3.isMutable()) {
                immutableLinkedHashMap3 = immutableLinkedHashMap3.mutableCopy();
            }
            immutableLinkedHashMap3.putAllChecked(immutableLinkedHashMap2);
        }
        return immutableLinkedHashMap3;
    }

    @Override
    public final Object newEmptyMap(Object obj) {
        return ImmutableLinkedHashMap.emptyMap().mutableCopy();
    }

    @Override
    public final int getSerializedSize(int i, Object obj, Object obj2) {
        ImmutableLinkedHashMap immutableLinkedHashMap = (ImmutableLinkedHashMap) obj;
        if (immutableLinkedHashMap.isEmpty()) {
            return 0;
        }
        Iterator it = immutableLinkedHashMap.entrySet().iterator();
        if (!it.hasNext()) {
            return 0;
        }
        Map.Entry entry = (Map.Entry) it.next();
        entry.getKey();
        entry.getValue();
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isImmutable(Object obj) {
        return !((ImmutableLinkedHashMap) obj).isMutable();
    }

    @Override
    public final Object makeImmutable(Object obj) {
        ((ImmutableLinkedHashMap) obj).makeImmutable();
        return obj;
    }
}
