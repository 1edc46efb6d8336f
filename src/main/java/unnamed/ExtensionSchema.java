package unnamed;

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
  public abstract FieldSet<T> getExtensions(Object message);

  /**
   * Gets the mutable extensions for an object.
   */
  public abstract FieldSet<T> getMutableExtensions(Object message);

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
      FieldSet<T> extensions,
      UB unknownFields,
      UnknownFieldSchema<UT, UB> unknownFieldSchema);

  /**
   * Unlike parseExtension, this variant takes no unknown-fields handler and returns nothing.
   */
  public abstract void parseExtensionField(
      WireReader reader,
      Object extensionObject,
      ExtensionRegistry extensionRegistry,
      FieldSet<T> extensions);

  /**
   * Reads the extension from a ByteString instead of a WireReader.
   */
  public abstract void parseLiteExtension(ByteString input,
      Object extensionObject,
      ExtensionRegistry extensionRegistry,
      FieldSet<T> extensions);

  /**
   * Finds the extension for the given containing type and field number.
   */
  public abstract Object findExtensionByNumber(
      ExtensionRegistry extensionRegistry, MessageView defaultInstance, int fieldNumber);
}
