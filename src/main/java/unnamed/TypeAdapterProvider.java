/*
 * Looks up a Schema for a given class, typed to that class.
 */
package unnamed;

public interface TypeAdapterProvider
{

	public <T> Schema<T> forClass(Class<T> cls);

}
