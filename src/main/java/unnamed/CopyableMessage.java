package unnamed;

/**
 * Extends MessageView with a copy operation whose result is mutable.
 */
public interface CopyableMessage extends MessageView, Cloneable {
  /** Creates a copy of this message that is not immutable. */
  CopyableMessage mutableCopy();
}
