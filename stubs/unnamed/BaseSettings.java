// Stands in for the settings view SettingsState extends (no member is called).
package unnamed;

public interface BaseSettings {
}
