// Stands in for the dialogs' settings that SettingsState gives (no member is called).
package unnamed;

public interface GiftDialogs {
}
