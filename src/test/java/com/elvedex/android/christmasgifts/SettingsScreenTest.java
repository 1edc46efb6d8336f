/*
 * Opens settings from home and checks the PIN field, its save button and the lock-mode spinner in
 * the free and the full version. savePin types a PIN and presses the save button, and the stored
 * value is read back through AppPreferences as a hash. In the full version, the mode spinner and
 * the PIN go together: with a PIN stored, the spinner is at 1, and choosing 0 erases the PIN.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;
import unnamed.HashUtils;
import unnamed.ProFeatureFragment;

/** Settings (1006): the lock mode and the PIN, in the full version only. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * Launches home and presses the settings action, then settles so the settings screen is in
     * place before any lookup.
     */
    static Activity openSettings() throws Exception {
        Activity home = Launcher.launchHome();
        home.findViewById(R.id.actionSettings).performClick();
        Launcher.settle();
        return home;
    }

    /**
     * Sets the field directly and clicks the save control, then settles so the save or its error
     * is applied.
     */
    static void savePin(Activity home, String pin) throws Exception {
        ((EditText) home.findViewById(R.id.passwordField)).setText(pin);
        home.findViewById(R.id.passwordOption).performClick();
        Launcher.settle();
    }

    @Test
    public void theFreeVersionDisablesThePinAndTheMode() throws Exception {
        Activity home = openSettings();
        // The free version shows settings on the pro-feature screen.
        assertTrue(Launcher.screen(home) instanceof ProFeatureFragment);
        assertEquals(home.getString(R.string.Settings), ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        Launcher.save(home, "settings-free");
        EditText pin = home.findViewById(R.id.passwordField);
        assertFalse(pin.isEnabled());
        assertEquals(home.getString(R.string.FullVersion), pin.getHint().toString());
        assertFalse(home.findViewById(R.id.passwordOption).isEnabled());
        assertFalse(home.findViewById(R.id.modeSpinner).isEnabled());
        // even pressed, the button stores nothing
        savePin(home, "1234");
        // The disabled button left the password unset.
        assertNull(AppPreferences.getInstance(home).getPassword());
    }

    @Test
    public void theFullVersionSetsChangesAndClearsTheHashedPin() throws Exception {
        BillingClient.setOwnedSkusForTest("full_features");
        Activity home = openSettings();
        // In the full version, opening settings shows a dialog; dismissing it lets the screen
        // underneath be used.
        ShadowDialog.getLatestDialog().dismiss();
        Spinner mode = home.findViewById(R.id.modeSpinner);
        assertTrue(mode.isEnabled());
        assertEquals(0, mode.getSelectedItemPosition());
        mode.setSelection(1);
        Launcher.settle();
        Launcher.save(home, "settings-full");

        savePin(home, "1234");
        AppPreferences preferences = AppPreferences.getInstance(home);
        // Only the hash of the PIN is stored, and the field is emptied after the save.
        assertEquals(HashUtils.md5("1234"), preferences.getPassword());
        assertEquals("", ((EditText) home.findViewById(R.id.passwordField)).getText().toString());

        // a PIN of other than four digits is refused and the last one stays
        savePin(home, "12");
        // The field carries the EnterPin error.
        assertEquals(home.getString(R.string.EnterPin), ((EditText) home.findViewById(R.id.passwordField)).getError().toString());
        assertEquals(HashUtils.md5("1234"), preferences.getPassword());

        savePin(home, "5678");
        assertEquals(HashUtils.md5("5678"), preferences.getPassword());

        // who set it stays in; back home, the lock item asks for it
        home.onBackPressed();
        Launcher.settle();
        // Setting the PIN leaves access granted, so going back home does not ask for it.
        assertNull(home.getFragmentManager().findFragmentByTag("PasswordCheckDialog"));
        Launcher.clickMenuItem(home, R.id.actionLock);
        assertNotNull(home.getFragmentManager().findFragmentByTag("PasswordCheckDialog"));
    }

    @Test
    public void noLockModeClearsThePin() throws Exception {
        BillingClient.setOwnedSkusForTest("full_features");
        GiftsData.setPin("1234");
        ((ChristmasGiftsApp) RuntimeEnvironment.getApplication()).setAccessGranted(true);
        Activity home = openSettings();
        ShadowDialog.getLatestDialog().dismiss();
        Spinner mode = home.findViewById(R.id.modeSpinner);
        // With a PIN stored, the spinner starts at position 1.
        assertEquals(1, mode.getSelectedItemPosition());
        mode.setSelection(0);
        Launcher.settle();
        // Choosing position 0 removes the stored PIN.
        assertNull(AppPreferences.getInstance(home).getPassword());
    }
}
