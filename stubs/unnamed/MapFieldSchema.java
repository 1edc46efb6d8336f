// Stand-in for protobuf-lite's MapFieldSchema: reads, merges, sizes and freezes a message's map fields.
package unnamed;

import java.util.Map;

public interface MapFieldSchema {
    Map<?, ?> asMap(Object mapField);

    Map<?, ?> asMapView(Object mapField);

    MapEntryMetadata<?, ?> forMapMetadata(Object mapDefaultEntry);

    Object mergeFrom(Object destMapField, Object srcMapField);

    Object newEmptyMap(Object mapDefaultEntry);

    int getSerializedSize(int fieldNumber, Object mapField, Object mapDefaultEntry);

    boolean isImmutable(Object mapField);

    Object makeImmutable(Object mapField);
}
