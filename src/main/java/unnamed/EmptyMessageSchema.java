/*
 * Marker implementation of MessageInfoSource that adds no members of its own.
 */
package unnamed;

public final class EmptyMessageSchema implements MessageInfoSource {
}
