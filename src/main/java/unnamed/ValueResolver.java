/*
 * Resolves a string key to an object value.
 */
package unnamed;

public interface ValueResolver {

  public Object resolve(String key);

}
