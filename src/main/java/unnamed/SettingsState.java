/*
 * Extends BaseSettings with getters for an enabled switch, named flag states, gift dialogs and
 * three boolean flags.
 */
package unnamed;

import java.util.Map;

public interface SettingsState extends BaseSettings {

    boolean isEnabled();

    Map<String, Boolean> getFlagStates();

    GiftDialogs getGiftDialogs();

    boolean isFirstFlagSet();

    boolean isSecondFlagSet();

    boolean isThirdFlagSet();
}
