/*
 * Abstract operations on an unknown-field set of type T: reading it from a message, storing it on
 * a message, merging two sets, sizing and writing them, and making a message immutable.
 */
package unnamed;

public abstract class UnknownFieldSchema<T, B>
{
  public abstract void makeImmutable(Object message);

  public abstract void writeTo(T fields, FieldWriter writer);

  public abstract void setFields(Object message, T fields);

  public abstract int sizeOf(T fields);

  public abstract T merge(T first, T second);

  public abstract void writeToLite(T fields, FieldWriter writer);

  public abstract T getFromMessage(Object message);

  public abstract int sizeOfLite(T fields);
}
