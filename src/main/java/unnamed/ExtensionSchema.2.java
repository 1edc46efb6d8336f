package unnamed;

import java.util.List;

/**
 * Each instance is shared: the getters return the same object on every call.
 */
public abstract class ExtensionSchema {
  public static final ExtensionSchema UNSAFE_INSTANCE = new UnsafeExtensionSchema();
  public static final ExtensionSchema SAFE_INSTANCE = new SafeExtensionSchema();

  public static ExtensionSchema getUnsafe() {
    return UNSAFE_INSTANCE;
  }

  public static ExtensionSchema getSafe() {
    return SAFE_INSTANCE;
  }

  public ExtensionSchema() {}

  /**
   * Subclasses read, merge or freeze the list field of message found at offset.
   */
  public abstract <L> List<L> getList(Object message, long offset);

  public abstract <L> void mergeList(Object message, Object mergeFrom, long offset);

  public abstract void makeImmutableList(Object message, long offset);
}
