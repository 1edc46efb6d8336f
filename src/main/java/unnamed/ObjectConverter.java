/*
 * Stateless converter that forwards each input to ConverterSupport.convert; getInstance returns
 * the shared INSTANCE.
 */
package unnamed;

public final class ObjectConverter implements ValueConverter {
   public static final ObjectConverter INSTANCE = new ObjectConverter();

   public static ValueConverter getInstance() {
      return INSTANCE;
   }

   @Override
   public Object convert(ConverterInput input) {
      return ConverterSupport.convert(input);
   }
}
