package unnamed;

/**
 * Abstract hooks for extracting, merging, sizing and writing the field set T held by a message.
 */
public abstract class MessageSchema2<T, B>
{
  public abstract void clearMessage(Object message);

  public abstract void writeTo(T fields, FieldWriter writer);

  public abstract void setFields(Object message, T fields);

  public abstract int sizeOf(T fields);

  public abstract T merge(T first, T second);

  public abstract void writeToLite(T fields, FieldWriter writer);

  public abstract T newMessage(Object message);

  public abstract int sizeOfLite(T fields);
}
