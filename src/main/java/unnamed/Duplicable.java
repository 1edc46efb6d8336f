/*
 * A Cloneable MessageOrBuilder whose duplicate() returns another Duplicable.
 */
package unnamed;

public interface Duplicable
  extends MessageOrBuilder, Cloneable
{
  public abstract Duplicable duplicate();
}
