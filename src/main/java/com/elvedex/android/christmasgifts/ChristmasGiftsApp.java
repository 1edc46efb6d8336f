/*
 * Application-wide state shared by the screens: the id of the open list, whether the password was
 * passed in this process, and one AccessManager and one InterstitialHelper. onCreate creates the
 * AccessManager and then calls initialize, which restores the list id from AppPreferences once per
 * process. Access follows the stored password: with none set, isAccessAllowed is true whatever
 * accessGranted holds.
 */
package com.elvedex.android.christmasgifts;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;

import com.elvedex.android.christmasgifts.content.ListsProvider;

import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;

import unnamed.AccessManager;
import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.RestartApplication;

/**
 * The application: holds the current list, the access state behind the password, and the access
 * manager and interstitial ads that the screens share.
 */
public class ChristmasGiftsApp extends RestartApplication implements AppComponent {
    public long currentListId;
    /**
     * Held only in memory, so a new process starts with false and a set password must be passed
     * again.
     */
    public boolean accessGranted;
    /**
     * Guards initialize so that a later call keeps a list id set since with setCurrentListId.
     */
    public boolean initialized;
    public AccessManager accessManager;
    public InterstitialHelper interstitialHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        accessManager = new AccessManager();
        initialize();
    }

    /**
     * Reads the last list back when the process was restarted under an open screen.
     */
    public void initialize() {
        if (!initialized) {
            initialized = true;
            currentListId = AppPreferences.getInstance(this).getLastListId();
        }
    }

    public AppComponent getComponent() {
        return this;
    }

    public AccessManager getAccessManager() {
        return accessManager;
    }

    public long getCurrentListId() {
        return currentListId;
    }

    /**
     * Changes only the in-memory id; nothing here writes LastListId back.
     */
    public void setCurrentListId(long listId) {
        currentListId = listId;
    }

    /**
     * Queries the lists provider for the row of that id and returns null when the cursor is null
     * or has no row, closing any cursor it got.
     */
    public String getListName(Context context, long listId) {
        String name = null;
        Cursor cursor = context.getContentResolver().query(ContentUris.withAppendedId(ListsProvider.listsUri, listId),
                new String[]{"list_name"}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        return name;
    }

    public Currency getCurrency() {
        return Currency.getInstance(Locale.getDefault());
    }

    public boolean hasPassword() {
        return AppPreferences.getInstance(this).getPassword() != null;
    }

    /**
     * Without a password the lists are always open.
     */
    public boolean isAccessAllowed() {
        return accessGranted || !hasPassword();
    }

    public void setAccessGranted(boolean granted) {
        accessGranted = granted;
    }

    /**
     * Days from this year's Christmas to today: negative before it, so -5 means five days to go.
     */
    public int getCountdownDays() {
        // Both dates fall in the current year, so the result is a plain day count that turns
        // positive after Christmas: December 31 gives 365 - 359 = 6 in a common year, and a leap
        // year shifts both days by one, leaving the difference the same.
        Calendar today = Calendar.getInstance();
        Calendar christmas = Calendar.getInstance();
        christmas.set(today.get(Calendar.YEAR), Calendar.DECEMBER, 25);
        return today.get(Calendar.DAY_OF_YEAR) - christmas.get(Calendar.DAY_OF_YEAR);
    }

    public InterstitialHelper getInterstitialHelper(Activity activity) {
        // One helper for the whole app, created on first use and then rebound to whichever
        // activity asks.
        if (interstitialHelper == null) {
            interstitialHelper = new InterstitialHelper(this);
        }
        interstitialHelper.setActivity(activity);
        return interstitialHelper;
    }
}
