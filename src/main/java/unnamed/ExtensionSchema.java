package unnamed;

import java.util.Map;

/**
 * T is the descriptor type of the extensions this schema reads, writes and looks up.
 */
public abstract class ExtensionSchema<T extends ExtensionDescriptor<T>> {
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
      ExtensionLookup extensionRegistry,
      ExtensionFields<T> extensions,
      UB unknownFields,
      UnknownFieldsHandler<UT, UB> unknownFieldSchema);

  /**
   * Unlike parseExtension, this variant takes no unknown-fields handler and returns nothing.
   */
  public abstract void parseExtensionField(
      WireReader reader,
      Object extensionObject,
      ExtensionLookup extensionRegistry,
      ExtensionFields<T> extensions);

  /**
   * Reads the extension from a ByteBlock instead of a WireReader.
   */
  public abstract void parseLiteExtension(ByteBlock input,
      Object extensionObject,
      ExtensionLookup extensionRegistry,
      ExtensionFields<T> extensions);

  /**
   * Finds the extension for the given containing type and field number.
   */
  public abstract Object findExtensionByNumber(
      ExtensionLookup extensionRegistry, MessageView defaultInstance, int fieldNumber);
}
