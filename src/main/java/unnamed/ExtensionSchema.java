package unnamed;

import java.util.List;
import java.util.Map;

/**
 * T is the descriptor type of the extensions this schema reads, writes and looks up.
 */
public abstract class ExtensionSchema<T extends FieldDescriptor<T>> {
  /** Gets whether the message has any extensions. */
  public abstract boolean hasExtensions(MessageView prototype);

  /**
   * Gets the extensions for an object.
   */
  public abstract ExtensionFields<T> getExtensions(Object message);

  /**
   * Gets the mutable extensions for an object.
   */
  public abstract ExtensionFields<T> getMutableExtensions(Object message);

  /**
   * Removes all extensions from the given message.
   */
  public abstract void clearExtensions(Object message);

  /** Freezes the extensions of the given message. */
  public abstract void makeImmutable(Object message);

  public abstract int getEntrySize(Map.Entry<?, ?> extension);

  /**
   * Serializes an extension to the writer.
   */
  public abstract void serializeExtension(FieldWriter writer, Map.Entry<?, ?> extension);

  /**
   * Parses an extension from the input.
   */
  public abstract <UT, UB> UB parseExtension(
      WireReader reader,
      Object extensionObject,
      ExtensionRegistry extensionRegistry,
      ExtensionFields<T> extensions,
      UB unknownFields,
      UnknownFieldSchema<UT, UB> unknownFieldSchema);

  /**
   * Unlike parseExtension, this variant takes no unknown-fields handler and returns nothing.
   */
  public abstract void parseExtensionField(
      WireReader reader,
      Object extensionObject,
      ExtensionRegistry extensionRegistry,
      ExtensionFields<T> extensions);

  /**
   * Reads the extension from a ByteString instead of a WireReader.
   */
  public abstract void parseLiteExtension(ByteString input,
      Object extensionObject,
      ExtensionRegistry extensionRegistry,
      ExtensionFields<T> extensions);

  /**
   * Finds the extension for the given containing type and field number.
   */
  public abstract Object findExtensionByNumber(
      ExtensionRegistry extensionRegistry, MessageView defaultInstance, int fieldNumber);

  /**
   * The schema of a message's list fields, under a name of its own.
   * Each instance is shared: the getters return the same object on every call.
   */
  public abstract static class MessageFieldAccessor {
    public static final MessageFieldAccessor UNSAFE_INSTANCE = new UnsafeExtensionSchema();
    public static final MessageFieldAccessor SAFE_INSTANCE = new ListFieldSchema();

    public static MessageFieldAccessor getUnsafe() {
      return UNSAFE_INSTANCE;
    }

    public static MessageFieldAccessor getSafe() {
      return SAFE_INSTANCE;
    }

    public MessageFieldAccessor() {}

    /**
     * Subclasses read, merge or freeze the list field of message found at offset.
     */
    public abstract <L> List<L> getList(Object message, long offset);

    public abstract <L> void mergeList(Object message, Object mergeFrom, long offset);

    public abstract void makeImmutableList(Object message, long offset);
  }
}
