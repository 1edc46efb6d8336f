// Stands in for the configuration an Initializable gives (no member is called).
package unnamed;

public class Config {
}
