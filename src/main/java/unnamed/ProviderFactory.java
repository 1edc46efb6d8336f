package unnamed;

/**
 * Supplies a value on each get().
 */
public interface ProviderFactory {
   Object get();
}
