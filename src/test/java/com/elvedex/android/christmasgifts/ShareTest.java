package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.BillingClient;
import com.elvedex.android.christmasgifts.content.GiftsProvider;
import com.elvedex.android.christmasgifts.content.ListsProvider;
import com.elvedex.android.christmasgifts.content.PersonsProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.HomeActivity;

/** Share the list, the ideas and one person's list from the menu, through a mail app picked in the share menu. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @After
    public void tearDown() {
        BillingClient.setOwnedSkusForTest();
    }

    /** A person on the year's default list (id 1). */
    static long person(String name) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues v = new ContentValues();
        v.put("pers_name", name);
        long id = ContentUris.parseId(resolver.insert(PersonsProvider.personsUri, v));
        ContentValues link = new ContentValues();
        link.put("plist_list_id", 1);
        link.put("plist_person_id", id);
        resolver.insert(Uri.withAppendedPath(ListsProvider.personsUri, "1"), link);
        return id;
    }

    static void gift(long personId, String desc, Double price, int bought, int idea, String store, String takenBy, byte[] thumb) {
        ContentValues v = new ContentValues();
        v.put("gift_list_id", 1);
        v.put("gift_person_id", personId);
        v.put("gift_desc", desc);
        v.put("gift_paid_price", price);
        v.put("gift_bought", bought);
        v.put("gift_is_idea", idea);
        v.put("gift_store", store);
        v.put("gift_taken_by", takenBy);
        v.put("gift_thumb", thumb);
        RuntimeEnvironment.getApplication().getContentResolver().insert(GiftsProvider.giftsUri, v);
    }

    /** Home of the full version with its drawer closed, and a mail app that takes shared text. */
    static Activity launchHome(boolean full) throws Exception {
        if (full) {
            BillingClient.setOwnedSkusForTest("full_features");
        }
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        packages.addIntentFilterForActivity(mail, filter);

        Activity home = Launcher.launch(false).get();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        Launcher.settle();
        return home;
    }

    static Menu menu(Activity home) {
        return ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
    }

    /** Picks the menu item, then the mail app in its share menu; returns what the mail app gets. */
    static Intent share(Activity home, int itemId) throws Exception {
        MenuItem item = menu(home).findItem(itemId);
        menu(home).performIdentifierAction(itemId, 0);
        Launcher.settle();
        item.getSubMenu().performIdentifierAction(item.getSubMenu().getItem(0).getItemId(), 0);
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("org.example.mail", sent.getComponent().getPackageName());
        return sent;
    }

    @Test
    public void shareTheListSendsEachPersonsGiftsWithStorePriceBoughtAndTaken() throws Exception {
        long ann = person("Ann");
        long bob = person("Bob");
        gift(ann, "Book", 12.5, 0, 0, "Shop", null, null);
        gift(ann, "Pen", 3.0, 1, 0, null, null, null);
        gift(bob, "Kite", 20.0, 0, 1, "Toys", null, null);
        gift(bob, "Scarf", 9.0, 1, 0, "Shop", "Carol", null);
        Activity home = launchHome(true);

        Intent sent = share(home, R.id.actionShareAll);
        assertEquals("My gift list", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("My gift list for Ann : \n"
                + " - Pen (bought)\n"
                + " + Book / Shop ($12.50)\n"
                + "\nMy gift list for Bob : \n"
                + " - Scarf (taken by Carol)\n"
                + " * Kite / Toys ($20.00)\n"
                + "\n\nSent from Christmas Gifts", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareTheIdeasSendsOnlyIdeasWithAStoreOrAPriceAlone() throws Exception {
        long ann = person("Ann");
        long bob = person("Bob");
        gift(ann, "Book", 12.5, 0, 0, "Shop", null, null);
        gift(ann, "Puzzle", 5.0, 0, 1, null, null, null);
        gift(ann, "Socks", 0.0, 0, 1, "Market", null, null);
        gift(bob, "Pen", 3.0, 1, 0, null, null, null);
        Activity home = launchHome(true);

        Intent sent = share(home, R.id.actionShareIdeas);
        assertEquals("My gift ideas", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // Bob has no idea, so he is left out; a zero price counts as none.
        assertEquals("My gift ideas for Ann : \n"
                + " * Puzzle / $5.00\n"
                + " * Socks / Market\n"
                + "\n\nSent from Christmas Gifts", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sharingFromAPersonsGiftsScreenSendsThatPersonsList() throws Exception {
        long ann = person("Ann");
        long bob = person("Bob");
        gift(ann, "Book", 12.5, 0, 0, "Shop", null, null);
        gift(ann, "Pen", 3.0, 1, 0, null, null, null);
        gift(bob, "Kite", 20.0, 0, 1, "Toys", null, null);
        Activity home = launchHome(true);
        ((HomeActivity) home).showGiftList(ann);
        Launcher.settle();

        Intent sent = share(home, R.id.actionShareAll);
        assertEquals("My gift list for Ann", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("My gift list for Ann\n"
                + " - Pen (bought)\n"
                + " + Book / Shop ($12.50)\n"
                + "\n\nSent from Christmas Gifts", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theFreeVersionOffersTheUpgradeInsteadOfSharing() throws Exception {
        gift(person("Ann"), "Book", 12.5, 0, 0, "Shop", null, null);
        Activity home = launchHome(false);

        menu(home).performIdentifierAction(R.id.actionShareAll, 0);
        Launcher.settle();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        assertEquals("This feature is in the full version. Buy it now?",
                ((TextView) upgrade.findViewById(android.R.id.message)).getText().toString());
        assertFalse(home.isFinishing());
    }
}
