/*
 * Checks whether a class is supported and builds its MessageInfo schema.
 */
package unnamed;

public interface MessageInfoFactory 
{
  public boolean isSupported(Class<?> clazz);
  public MessageInfo createSchema(Class<?> clazz);
}
