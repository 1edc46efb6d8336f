/*
 * The one place the screens use to open dialogs and activities. Dialogs are shown as framework
 * fragments through the given FragmentManager under fixed tags, and activities start from Intents
 * that carry ids as extras. share builds an ACTION_SEND Intent with GiftListSharer and either
 * hands it to an action bar ShareActionProvider or opens a chooser.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

import androidx.appcompat.widget.ShareActionProvider;

import com.elvedex.android.christmasgifts.app.GiftEditorLite;
import com.elvedex.android.christmasgifts.app.backup.BackupRestoreActivity;

/**
 * Opens the screens and dialogs of the app: the password check, the start-up dialogs, the gift
 * dialog and editor, the editors of persons and lists, statistics, backup and sharing.
 */
public class AccessManager {

    /**
     * What's new once per version, else the rating prompt when its time has come.
     */
    public void showStartupDialog(Activity activity) {
        if (!WhatsNewHelper.shouldShowWhatsNew(activity)) {
            new RateMyAppHelper(activity).showIfNeeded(activity.getFragmentManager());
        }
    }

    public void showPasswordDialog(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag check keeps repeated calls from stacking a second password dialog while one is
        // showing.
        if (fragmentManager.findFragmentByTag("PasswordCheckDialog") == null) {
            // The dialog gets AppPreferences built on this activity, where the password hash is
            // stored.
            PasswordCheckDialogFragment.newInstance(AppPreferences.getInstance(activity))
                    .show(fragmentManager, "PasswordCheckDialog");
        }
    }

    public void showGiftDialog(FragmentManager fragmentManager, long giftId) {
        GiftViewDialogFragment.newInstance(giftId).show(fragmentManager, "GiftViewDialog");
    }

    /**
     * Opens the editor on a gift, or on a new one when giftId is 0. A listId of 0 leaves the
     * editor on the current list.
     */
    public void showGiftEditor(Activity activity, long giftId, long personId, long listId, boolean inCloset, boolean assign) {
        Intent intent = new Intent(activity, GiftEditorLite.class);
        intent.putExtra("giftId", giftId);
        intent.putExtra("personId", personId);
        // Negative ids are left out too, not just 0.
        if (listId > 0) {
            intent.putExtra("listId", listId);
        }
        // inCloset and assign are always put, unlike listId.
        intent.putExtra("inCloset", inCloset);
        intent.putExtra("assign", assign);
        activity.startActivity(intent);
    }

    /**
     * The person editor, on a new person of the list when personId is 0.
     */
    public void showPersonEditor(FragmentManager fragmentManager, long personId, long listId) {
        PersonEditDialogFragment.newInstance(personId, listId).show(fragmentManager, "PersonEditDialog");
    }

    public void showEditList(FragmentManager fragmentManager, long listId) {
        ListEditDialogFragment.newInstance(listId).show(fragmentManager, "ListEditDialog");
    }

    /**
     * Returns a new fragment on each call, typed as HomeActivity.HomeFragment.
     */
    public HomeActivity.HomeFragment createStatisticsFragment() {
        return new StatisticsTabsFragment();
    }

    public void showBackup(Activity activity) {
        // Starts the backup screen with no extras.
        activity.startActivity(new Intent(activity, BackupRestoreActivity.class));
    }

    /**
     * This free build has nothing to import: no menu of it holds actionImport (importing from the
     * free version is the paid app's, see the ImportFromFree string).
     */
    public void showImport(Activity activity) {
    }

    public void share(Activity activity, ShareActionProvider provider, long listId, boolean ideasOnly) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // A new sharer is built on this activity for each call.
        GiftListSharer sharer = new GiftListSharer(activity);
        // On a person's gifts screen only that person's gifts are shared.
        Object screen = ((HomeActivity) activity).currentFragment();
        if (screen instanceof PersonViewFragment) {
            sharer.shareListForPerson(shareIntent, listId, ((PersonViewFragment) screen).personId, ideasOnly);
        } else {
            sharer.shareList(shareIntent, listId, ideasOnly);
        }
        // With a provider the Intent is only set on it and nothing starts until the user picks
        // from its menu; without one, a chooser with no title opens at once.
        if (provider != null) {
            provider.setShareIntent(shareIntent);
        } else {
            activity.startActivity(Intent.createChooser(shareIntent, null));
        }
    }
}
