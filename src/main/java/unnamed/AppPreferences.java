/*
 * Thin wrapper over the default SharedPreferences with one getter and setter per key. Every setter
 * commits with apply, so the next getter sees the new value at once and the write reaches disk in
 * the background. Getters fall back to fixed defaults when a key is absent: 0 or false for numbers
 * and flags, null for the password and the group.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings in the default shared preferences: the list and tabs last shown, the access
 * password (stored hashed), the people filters and the gifts filter.
 */
public class AppPreferences {
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static AppPreferences getInstance(Context context) {
        // A new wrapper on each call; all wrappers read and write the same default preferences.
        return new AppPreferences(context);
    }

    public boolean isCheckAccessOnResume() {
        return prefs.getBoolean("CheckAccessOnResume", false);
    }

    public void setCheckAccessOnResume(boolean check) {
        prefs.edit().putBoolean("CheckAccessOnResume", check).apply();
    }

    public long getLastListId() {
        // 0 until a list is saved; ChristmasGiftsApp.initialize copies it into currentListId.
        return prefs.getLong("LastListId", 0L);
    }

    public void setLastListId(long listId) {
        prefs.edit().putLong("LastListId", listId).apply();
    }

    /**
     * @return the hash of the password, or null when none is set
     */
    public String getPassword() {
        return prefs.getString("Password", null);
    }

    public void setPassword(String passwordHash) {
        // Stores the given string unchanged; with null, SharedPreferences removes the key, so
        // getPassword returns null and ChristmasGiftsApp.hasPassword turns false.
        prefs.edit().putString("Password", passwordHash).apply();
    }

    public long lastPromoTime() {
        // 0 until setLastPromoTime is first called.
        return prefs.getLong("LastPromoTime", 0L);
    }

    public void setLastPromoTime(long time) {
        prefs.edit().putLong("LastPromoTime", time).apply();
    }

    public int getCurrentTab() {
        return prefs.getInt("CurrentTab", 0);
    }

    public void setCurrentTab(int tab) {
        prefs.edit().putInt("CurrentTab", tab).apply();
    }

    public int getCurrentTodoPage() {
        return prefs.getInt("CurrentTodoPage", 0);
    }

    public void setCurrentTodoPage(int page) {
        prefs.edit().putInt("CurrentTodoPage", page).apply();
    }

    public int getToDoTab() {
        return prefs.getInt("ToDoTab", 0);
    }

    public void setToDoTab(int tab) {
        prefs.edit().putInt("ToDoTab", tab).apply();
    }

    public int getPeopleSortField() {
        return prefs.getInt("PeopleSortField", 0);
    }

    public void setPeopleSortField(int field) {
        prefs.edit().putInt("PeopleSortField", field).apply();
    }

    public int getPeopleSortOrder() {
        return prefs.getInt("PeopleSortOrder", 0);
    }

    public void setPeopleSortOrder(int order) {
        prefs.edit().putInt("PeopleSortOrder", order).apply();
    }

    public int getPeopleFilterOption() {
        return prefs.getInt("PeopleFilterOption", 0);
    }

    public void setPeopleFilterOption(int option) {
        prefs.edit().putInt("PeopleFilterOption", option).apply();
    }

    /**
     * @return null for no group filter, "" for the people with no group
     */
    public String getPeopleGroup() {
        return prefs.getString("PeopleGroup", null);
    }

    public void setPeopleGroup(String group) {
        // As with the password, null removes the key, which reads back as null, meaning no group
        // filter.
        prefs.edit().putString("PeopleGroup", group).apply();
    }

    public void resetPeopleFilters() {
        // Removes the four people keys in one edit, so their getters fall back to 0, 0, 0 and
        // null; GiftFilter and the other keys are left as they are.
        prefs.edit().remove("PeopleSortField").remove("PeopleSortOrder").remove("PeopleFilterOption")
                .remove("PeopleGroup").apply();
    }

    /**
     * 0 all, 1 no ideas, 2 ordered, 3 bought, 4 wrapped, 5 taken by someone else.
     */
    public int getGiftFilter() {
        return prefs.getInt("GiftFilter", 0);
    }

    public void setGiftFilter(int filter) {
        prefs.edit().putInt("GiftFilter", filter).apply();
    }
}
