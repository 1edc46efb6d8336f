/*
 * Generic interface over two types, F and T, that declares no members.
 */
package unnamed;

public abstract interface TypeConverter<F, T>
{
}
