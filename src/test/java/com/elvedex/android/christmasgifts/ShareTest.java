/*
 * Checks the three share actions from start to finish. Each test puts people and gifts into list
 * 1, starts Home as the full version with a mail app that takes shared text, picks a share menu
 * item and then the mail entry in its submenu, and compares the subject and body of the
 * ACTION_SEND intent the app starts. The data must be inserted before
 * launchFullVersionWithMailApp, because the lists are read when Home opens, and share needs the
 * activity it returns. The expected bodies show the line format: a dash for a bought gift, a plus
 * for one still to buy and a star for an idea.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.Gift;
import unnamed.HomeActivity;

/**
 * Share the list, the ideas and one person's list from the menu, through a mail app picked in the share menu.
 * (The free version's upgrade prompt: HomeActionsTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /** Home of the full version with its drawer closed, and a mail app that takes shared text. */
    static Activity launchFullVersionWithMailApp() throws Exception {
        // Marking the full_features SKU as owned before Home starts gives the full version's share
        // actions; StaticStateReset empties the owned SKUs again before the next test.
        BillingClient.setOwnedSkusForTest("full_features");
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The activity and a text/plain ACTION_SEND filter are both registered, so the package
        // manager resolves a share of plain text to this one app and the share submenu has an
        // entry to pick.
        packages.addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        packages.addIntentFilterForActivity(mail, filter);
        return Launcher.launchHome();
    }

    /** Picks the menu item, then the mail app in its share menu; returns what the mail app gets. */
    static Intent share(Activity home, int itemId) throws Exception {
        // The item is looked up before the click because the second tap goes through its submenu.
        MenuItem item = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(itemId);
        Launcher.clickMenuItem(home, itemId);
        // performIdentifierAction runs the first submenu entry as a tap would; the mail app is the
        // only activity registered for the share, and the asserts below confirm the intent went to
        // its package.
        item.getSubMenu().performIdentifierAction(item.getSubMenu().getItem(0).getItemId(), 0);
        // getNextStartedActivity hands back the oldest intent the activity started and removes it
        // from the shadow's queue, so each call to share reads exactly one started activity.
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("org.example.mail", sent.getComponent().getPackageName());
        return sent;
    }

    @Test
    public void shareTheListSendsEachPersonsGiftsWithStorePriceBoughtAndTaken() throws Exception {
        long ann = GiftsData.addPersonToList(1, "Ann", null, null);
        long bob = GiftsData.addPersonToList(1, "Bob", null, null);
        GiftsData.addGift(1, ann, "Book", Gift.TOBUY, "gift_paid_price", 12.5, "gift_store", "Shop");
        GiftsData.addGift(1, ann, "Pen", Gift.TOWRAP, "gift_paid_price", 3.0);
        GiftsData.addGift(1, bob, "Kite", Gift.IDEA, "gift_paid_price", 20.0, "gift_store", "Toys");
        GiftsData.addGift(1, bob, "Scarf", Gift.TOWRAP, "gift_paid_price", 9.0, "gift_store", "Shop", "gift_taken_by", "Carol");
        Activity home = launchFullVersionWithMailApp();

        // Pen is to wrap, so it counts as bought: it prints "(bought)" with no store or price.
        // Book is still to buy, so it keeps "/ Shop" and a price with two decimals, 12.5 giving
        // $12.50.
        Intent sent = share(home, R.id.actionShareAll);
        assertEquals("My gift list", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // Bob's Scarf is also bought, but it shows who took it in place of "(bought)"; his Kite is
        // an idea, so it gets a star with store and price. The footer follows after two more line
        // breaks.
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
        long ann = GiftsData.addPersonToList(1, "Ann", null, null);
        long bob = GiftsData.addPersonToList(1, "Bob", null, null);
        GiftsData.addGift(1, ann, "Book", Gift.TOBUY, "gift_paid_price", 12.5, "gift_store", "Shop");
        GiftsData.addGift(1, ann, "Puzzle", Gift.IDEA, "gift_paid_price", 5.0);
        GiftsData.addGift(1, ann, "Socks", Gift.IDEA, "gift_paid_price", 0.0, "gift_store", "Market");
        GiftsData.addGift(1, bob, "Pen", Gift.TOWRAP, "gift_paid_price", 3.0);
        Activity home = launchFullVersionWithMailApp();

        // Only ideas are sent, so Ann's Book (to buy) and Bob's Pen (to wrap) are dropped. Puzzle
        // has no store, so its price stands alone after the slash.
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
        long ann = GiftsData.addPersonToList(1, "Ann", null, null);
        long bob = GiftsData.addPersonToList(1, "Bob", null, null);
        GiftsData.addGift(1, ann, "Book", Gift.TOBUY, "gift_paid_price", 12.5, "gift_store", "Shop");
        GiftsData.addGift(1, ann, "Pen", Gift.TOWRAP, "gift_paid_price", 3.0);
        GiftsData.addGift(1, bob, "Kite", Gift.IDEA, "gift_paid_price", 20.0, "gift_store", "Toys");
        Activity home = launchFullVersionWithMailApp();
        ((HomeActivity) home).showGiftList(ann);
        Launcher.settle();

        // On Ann's gift screen, the same actionShareAll item shares her list only. The subject
        // carries her name, the heading loses the " : " of the whole-list form, and Bob's Kite is
        // left out.
        Intent sent = share(home, R.id.actionShareAll);
        assertEquals("My gift list for Ann", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("My gift list for Ann\n"
                + " - Pen (bought)\n"
                + " + Book / Shop ($12.50)\n"
                + "\n\nSent from Christmas Gifts", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
