/*
 * Lets an object report the number of bytes it occupies when serialized.
 */
package unnamed;

public interface ByteSizeable {
    int getSerializedSize();
}
