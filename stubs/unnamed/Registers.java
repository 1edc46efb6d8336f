// Stand-in for protobuf-lite's ArrayDecoders.Registers: the value the last decode step read.
package unnamed;

/**
 * Holds no extension registry, unlike protobuf-lite's Registers.
 */
public final class Registers {
    public int intValue;
    public long longValue;
    public Object objectValue;
}
