/*
 * Decides when to show a rate-this-app dialog, using a launch countdown, a minimum gap between
 * showings, an opt-out flag and a "wait for next app version" marker, all stored in default shared
 * preferences. showIfNeeded is meant to be called once per launch: it counts the launch down and,
 * once the count drops below zero, shows the dialog if at least three days have passed since the
 * last showing. Each showing resets the countdown to a longer value based on how many times the
 * dialog has been shown. saveState and updateCounters are the only writers.
 */
package unnamed;

import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class RateMyAppHelper {
    public Context context;

    public RateMyAppHelper(Context context) {
        this.context = context;
    }

    /**
     * @return true if RateMyApp Dialog has been shown
     */
    public boolean showIfNeeded(FragmentManager fragmentManager) {
        boolean shown = false;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Returning false here means a missing preferences object disables the dialog instead of
        // crashing.
        if (defaultSharedPreferences == null) {
            AppLog.error("RateMyAppHelper", "Init failed !!!");
            return false;
        } else if (defaultSharedPreferences.getBoolean("RateMyAppDlg-DontShowAgain", false)) {
            return false;
        } else {
            int showDate = -1;
            int waitNextUpdate = defaultSharedPreferences.getInt("RateMyAppDlg-WaitNextUpdate", -1);
            // -1 means no version wait is set; a stored version code equal to the running one
            // keeps the dialog silent until the app is updated.
            if (waitNextUpdate != -1) {
                if (waitNextUpdate == getVersionCode()) {
                    return false;
                }
                // A different version code means the app was updated, so all counters are reset;
                // the launch counter read below then sees the fresh value 5 written by this
                // commit.
                setDisabledUntilUpdate(false);
            }
            // A missing counter defaults to 5, so the first eligible showing comes on the sixth
            // call (5 → 4, 3, 2, 1, 0, -1).
            int launchesCounter = defaultSharedPreferences.getInt("RateMyAppDlg-LaunchesCounter", 5) - 1;
            if (launchesCounter < 0) {
                long lastLaunchDate = defaultSharedPreferences.getLong("RateMyAppDlg-LastLaunchDate", 0);
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                // A last date of 0 means the dialog was never shown, so the three-day gap does not
                // apply.
                if (lastLaunchDate > 0) {
                    // Whole days are counted by integer division, so 2.9 days counts as 2 and
                    // still blocks the dialog.
                    if ((timeInMillis - lastLaunchDate) / DateUtils.DAY_IN_MILLIS < 3) {
                        // A showDate of 0 makes updateCounters store only the decremented counter,
                        // which stays negative, so the next launch checks the gap again.
                        showDate = 0;
                        updateCounters(launchesCounter, showDate);
                        return false;
                    }
                }
                // If the dialog fails to show, nothing is written, so the next call repeats the
                // same decision.
                if (showDialog(fragmentManager)) {
                    updateCounters(launchesCounter, timeInMillis);
                    shown = true;
                }
                return shown;
            }
            // Still counting down: only the decremented counter is saved.
            updateCounters(launchesCounter, showDate);
            return false;
        }
    }

    public final int getVersionCode() {
        try {
            // Falls back to 0 if the package is not found.
            return this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        // Missing counters print as -1 here, unlike the defaults of 5 and 0 used when deciding.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[Disabled: ");
        stringBuilder.append(defaultSharedPreferences.getBoolean("RateMyAppDlg-DontShowAgain", false) ? "TRUE" : "FALSE");
        stringBuilder.append(" / Wait next update #");
        stringBuilder.append(defaultSharedPreferences.getInt("RateMyAppDlg-WaitNextUpdate", -1));
        stringBuilder.append("] Launches counter ");
        stringBuilder.append(defaultSharedPreferences.getInt("RateMyAppDlg-LaunchesCounter", -1));
        stringBuilder.append(", Last shown ");
        DateFormat dateTimeInstance = DateFormat.getDateTimeInstance();
        long lastLaunchDate = defaultSharedPreferences.getLong("RateMyAppDlg-LastLaunchDate", 0);
        stringBuilder.append(lastLaunchDate > 0 ? dateTimeInstance.format(new Date(lastLaunchDate)) : "NEVER");
        stringBuilder.append(", displayed ");
        stringBuilder.append(defaultSharedPreferences.getInt("RateMyAppDlg-DialogShownCounter", -1));
        stringBuilder.append(" time(s)");
        return stringBuilder.toString();
    }

    /**
     * Any exception from showing the dialog is logged and turned into false, which the caller
     * treats as "not shown".
     */
    public final boolean showDialog(FragmentManager fragmentManager) {
        try {
            new RateMyAppDialog().show(fragmentManager, "RateMyAppHelper");
            return true;
        } catch (NullPointerException e) {
            FeedbackSender.logError("Show start up dialog NULL pointer exception !", e);
        } catch (Exception e) {
            FeedbackSender.logError("Show start up dialog exception !", e);
        }
        return false;
    }

    public void setDisabledUntilUpdate(boolean waitForUpdate) {
        // Resets the counters and clears the opt-out. With true, the current version code is
        // stored so that showIfNeeded stays silent until the version changes; with false, the wait
        // is cleared.
        saveState(5, 0, 0, false, waitForUpdate ? getVersionCode() : -1);
    }

    /**
     * Writes all five keys in a single synchronous commit, so readers never see a partial reset.
     */
    public final void saveState(int launchesCounter, int shownCounter, long lastLaunchDate, boolean dontShowAgain, int waitNextUpdate) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        edit.putInt("RateMyAppDlg-LaunchesCounter", launchesCounter);
        edit.putInt("RateMyAppDlg-DialogShownCounter", shownCounter);
        edit.putLong("RateMyAppDlg-LastLaunchDate", lastLaunchDate);
        edit.putBoolean("RateMyAppDlg-DontShowAgain", dontShowAgain);
        edit.putInt("RateMyAppDlg-WaitNextUpdate", waitNextUpdate);
        edit.commit();
    }

    public final void updateCounters(int launchesCounter, long showDate) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        // A positive showDate means the dialog was just shown. The launchesCounter argument is
        // then ignored and replaced by 2 × shown + 5, capped at 14: the first showing gives 7, the
        // second 9, and the fifth would give 15 but is capped to 14.
        if (showDate > 0) {
            int shownCounter = defaultSharedPreferences.getInt("RateMyAppDlg-DialogShownCounter", 0) + 1;
            launchesCounter = (shownCounter * 2) + 5;
            if (launchesCounter > 14) {
                launchesCounter = 14;
            }
            edit.putInt("RateMyAppDlg-DialogShownCounter", shownCounter);
            edit.putLong("RateMyAppDlg-LastLaunchDate", showDate);
        }
        // With showDate of 0 or -1, only the counter is written and the shown count and last date
        // are left as they are.
        edit.putInt("RateMyAppDlg-LaunchesCounter", launchesCounter);
        edit.commit();
    }

    /**
     * Sets the opt-out flag, which showIfNeeded checks before anything else, so the dialog is
     * never shown again until the state is reset.
     */
    public void disable() {
        saveState(5, 0, 0, true, -1);
    }
}
