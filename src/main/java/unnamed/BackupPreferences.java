/*
 * Keeps one integer backup-storage setting in the app's default SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BackupPreferences {

    /*
     * Shared prefs for Backup
     */
    private static final String PREF_BACKUP_STORAGE = "Bkp_BackupStorage";
    public final SharedPreferences prefs;

    public BackupPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getBackupStorage() {
        // If the value was never saved, 1 is returned.
        return prefs.getInt(PREF_BACKUP_STORAGE, 1);
    }

    public void setBackupStorage(int storage) {
        // commit writes synchronously, so the call blocks until the value is stored.
        prefs.edit().putInt(PREF_BACKUP_STORAGE, storage).commit();
    }

}
