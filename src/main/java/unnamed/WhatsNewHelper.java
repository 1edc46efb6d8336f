/*
 * Shows the what's-new dialog once for each app version. shouldShowWhatsNew compares the version
 * code stored in the default shared preferences with the installed one; when they differ, it saves
 * the new code and then shows the dialog. showWhatsNewDialog reports any failure to FeedbackSender
 * and returns whether the dialog was shown.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

public class WhatsNewHelper
{
    public static boolean shouldShowWhatsNew(Activity activity)
    {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);

        if (settings == null)
            return false;

        // Defaults to 0 when no code is stored, so a first run counts as a change unless the
        // installed code is itself 0.
        int lastVersionCode = settings.getInt("WhatsNewDlg-AppVersionCode", 0);

        try {
            PackageInfo pinfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            if (lastVersionCode != pinfo.versionCode)
            {
                // The code is saved before the dialog is shown, so a failed show is not retried
                // for this version.
                settings.edit().putInt("WhatsNewDlg-AppVersionCode", pinfo.versionCode).commit();
                return showWhatsNewDialog(activity);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Nothing to do
        }

        return false;
    }

    public static boolean showWhatsNewDialog(Activity activity)
    {
        try {
            WhatsNewDialog fragment = new WhatsNewDialog();
            fragment.show(activity.getFragmentManager(), "WhatsNewDialog");
            return true;
        } catch (NullPointerException npe) {
            FeedbackSender.logError("Show start up dialog NULL pointer exception !", npe);
        } catch (Exception e) {
            FeedbackSender.logError("Show start up dialog exception !", e);
        }

        return false;
    }
}
