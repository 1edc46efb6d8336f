// Stand-in for protobuf-lite's MapEntryLite.Metadata: the key and value description of a map entry, which no schema here reads.
package unnamed;

public final class MapEntryMetadata<K, V> {
}
