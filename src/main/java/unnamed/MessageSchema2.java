package unnamed;

/**
 * Abstract hooks for extracting, merging, sizing and writing the field set T held by a message.
 */
public abstract class MessageSchema2<T, B>
{
  public abstract void seal(Object message);

  public abstract void write(T fields, FieldWriter writer);

  public abstract void attach(Object message, T fields);

  public abstract int sizeOf(T fields);

  public abstract T combine(T first, T second);

  public abstract void writeAsSet(T fields, FieldWriter writer);

  public abstract T extract(Object message);

  public abstract int setSizeOf(T fields);
}
