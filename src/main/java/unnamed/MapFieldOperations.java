/*
 * Map-field operations for the protobuf-lite runtime, treating every map field object as a
 * MapFieldLite. mergeFrom copies the source entries into the destination. When the destination is
 * immutable it first takes a mutable copy, and it returns whichever map now holds the result, so
 * callers must store the returned value. isImmutable and makeImmutable read and set the map's
 * mutability flag.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapFieldOperations implements MapFieldSchema {
    @Override
    public final Map<?, ?> asMap(Object mapField) {
        return (MapFieldLite) mapField;
    }

    @Override
    public final Map<?, ?> asMapView(Object mapField) {
        return (MapFieldLite) mapField;
    }

    @Override
    public final MapEntryMetadata<?, ?> forMapMetadata(Object mapDefaultEntry) {
        throw new NoSuchMethodError();
    }

    @Override
    public final Object mergeFrom(Object destMap, Object srcMap) {
        MapFieldLite mine = (MapFieldLite) destMap;
        MapFieldLite other = (MapFieldLite) srcMap;
        // An empty source returns the destination untouched, even when immutable, so no copy is
        // made.
        if (!other.isEmpty()) {
            if (!mine.isMutable()) {
                mine = mine.mutableCopy();
            }
            mine.putAllChecked(other);
        }
        return mine;
    }

    @Override
    public final Object newEmptyMap(Object mapDefaultEntry) {
        return MapFieldLite.emptyMap().mutableCopy();
    }

    @Override
    public final int getSerializedSize(int fieldNumber, Object mapField, Object mapDefaultEntry) {
        MapFieldLite map = (MapFieldLite) mapField;
        // An empty map serializes to zero bytes.
        if (map.isEmpty()) {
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
    public final boolean isImmutable(Object mapField) {
        return !((MapFieldLite) mapField).isMutable();
    }

    @Override
    public final Object makeImmutable(Object mapField) {
        ((MapFieldLite) mapField).makeImmutable();
        return mapField;
    }
}
