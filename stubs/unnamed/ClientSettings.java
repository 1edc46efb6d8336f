// Stands in for Play-services' ClientSettings: the settings a client is built with (no member is called).
package unnamed;

public final class ClientSettings {
}
