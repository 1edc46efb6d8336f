/*
 * Contract for objects that report whether they are initialized and supply a Config.
 */
package unnamed;

public interface Initializable {
    boolean isInitialized();

    Config getConfig();
}
