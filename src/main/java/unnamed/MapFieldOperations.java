package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapFieldOperations implements MapFieldSchema {
    @Override
    public final Map<?, ?> asMap(Object obj) {
        return (MapFieldLite) obj;
    }

    @Override
    public final Map<?, ?> asMapView(Object obj) {
        return (MapFieldLite) obj;
    }

    @Override
    public final MapEntryMetadata<?, ?> forMapMetadata(Object mapDefaultEntry) {
        throw new NoSuchMethodError();
    }

    @Override
    public final Object mergeFrom(Object obj, Object obj2) {
        MapFieldLite immutableLinkedHashMap = (MapFieldLite) obj;
        MapFieldLite immutableLinkedHashMap2 = (MapFieldLite) obj2;
        MapFieldLite immutableLinkedHashMap3 = immutableLinkedHashMap;
        if (!immutableLinkedHashMap2.isEmpty()) {
            if (!immutableLinkedHashMap3.isMutable()) {
                immutableLinkedHashMap3 = immutableLinkedHashMap3.mutableCopy();
            }
            mine.putAllChecked(other);
        }
        return mine;
    }

    @Override
    public final Object newEmptyMap(Object obj) {
        return MapFieldLite.emptyMap().mutableCopy();
    }

    @Override
    public final int getSerializedSize(int i, Object obj, Object obj2) {
        MapFieldLite immutableLinkedHashMap = (MapFieldLite) obj;
        if (immutableLinkedHashMap.isEmpty()) {
            return 0;
        }
        Iterator it = map.entrySet().iterator();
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
        return !((MapFieldLite) obj).isMutable();
    }

    @Override
    public final Object makeImmutable(Object obj) {
        ((MapFieldLite) obj).makeImmutable();
        return obj;
    }
}
