package unnamed;

import java.util.List;

/**
 * The schema of a message's list fields.
 * Each instance is shared: the getters return the same object on every call.
 */
public abstract class ListFieldSchema {
  public static final ListFieldSchema UNSAFE_INSTANCE = new ListFieldSchemaFull();
  public static final ListFieldSchema SAFE_INSTANCE = new ListFieldSchemaLite();

  public static ListFieldSchema getUnsafe() {
    return UNSAFE_INSTANCE;
  }

  public static ListFieldSchema getSafe() {
    return SAFE_INSTANCE;
  }

  public ListFieldSchema() {}

  /**
   * Subclasses read, merge or freeze the list field of message found at offset.
   */
  public abstract <L> List<L> getList(Object message, long offset);

  public abstract <L> void mergeList(Object message, Object mergeFrom, long offset);

  public abstract void makeImmutableList(Object message, long offset);
}
