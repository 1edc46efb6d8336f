package unnamed;

/**
 * Supplies a provider typed to the requested class.
 */
public interface ProviderFactory {
   <T> TypedProvider<T> provideFor(Class<T> clazz);
}
