/*
 * Prints the three lists from the home menu and checks the exact HTML handed to the print service.
 * LoadingWebView shadows WebView: unless a test holds loads back, every page reports its load
 * finished at once, and its print adapter is a Page holding the last HTML loaded. PrintQueue
 * shadows PrintManager and appends each job's HTML to a static list. setUp resets both static
 * fields and fills list 1 with gifts of mixed status, store, thumbnail and taker, so each report's
 * filters and grouping show in the expected strings.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import unnamed.Gift;

/**
 * Print from the menu: the page PrintHelper builds goes through its off-screen WebView to the print service.
 * Here a WebView finishes loading at once, and the print service keeps the page of each job it is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrintTest.LoadingWebView.class, PrintTest.PrintQueue.class})
public class PrintTest {

    // Shadows every WebView in these tests, enabled through the class's @Config.
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        /** When set, a page keeps loading: only this weak reference to its WebView is kept here. */
        static WeakReference<WebView> loading;
        /**
         * The real WebView this shadow belongs to, kept so that a held-back load can hand it out.
         */
        @RealObject WebView view;

        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            // loading acts as a switch: any non-null reference, even one to null, holds the load
            // back and puts in a reference to this view, and the test then finishes the load
            // itself.
            if (loading != null) {
                loading = new WeakReference<>(view);
            } else {
                // Reports the load as finished at once, so printing goes ahead during the menu
                // click.
                performSuccessfulPageLoadClientCallbacks();
            }
            // super records the load, which createPrintDocumentAdapter reads back.
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }

        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
            // Wraps the recorded HTML so PrintQueue can take it back out; the document name is not
            // used.
            return new Page(getLastLoadDataWithBaseURL().data);
        }
    }

    // Print adapter that only carries the HTML; its layout and write callbacks do nothing, since
    // PrintQueue never calls them.
    static class Page extends PrintDocumentAdapter {
        final String html;

        Page(String html) {
            this.html = html;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal,
                LayoutResultCallback callback, Bundle extras) {
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal,
                WriteResultCallback callback) {
        }
    }

    @Implements(PrintManager.class)
    public static class PrintQueue {
        /**
         * Static so it outlives the shadow instances; setUp clears it before each test so the
         * counts start at zero.
         */
        static final List<String> printed = new ArrayList<>();

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            // Every report is sent under this single job name.
            assertEquals("Christmas Gifts Document", printJobName);
            printed.add(((Page) documentAdapter).html);
            // No job is returned; the tests rely only on the recorded HTML.
            return null;
        }
    }

    // Bytes stored as one gift's thumbnail, which the to-buy page must embed as base64 in an img
    // tag.
    static final byte[] THUMB = {1, 2, 3, 4};
    Activity home;

    @Before
    public void setUp() throws Exception {
        PrintQueue.printed.clear();
        // null means every page loads at once; only the held-back test changes it.
        LoadingWebView.loading = null;
        long ann = GiftsData.addPersonToList(1, "Ann", null, null);
        long bob = GiftsData.addPersonToList(1, "Bob", null, null);
        // The to-buy report should keep only TOBUY gifts with no taker: Book, Kite, Pen and Lamp.
        // Mug and Cap have takers, Scarf is TOWRAP, and Puzzle and Socks are ideas.
        GiftsData.addGift(1, ann, "Book", Gift.TOBUY, "gift_paid_price", 12.5, "gift_store", "Shop", "gift_thumb", THUMB);
        GiftsData.addGift(1, bob, "Kite", Gift.TOBUY, "gift_paid_price", 20.0, "gift_store", "Toys");
        GiftsData.addGift(1, bob, "Pen", Gift.TOBUY, "gift_paid_price", 3.0, "gift_store", "Shop");
        GiftsData.addGift(1, ann, "Lamp", Gift.TOBUY, "gift_paid_price", 30.0);
        GiftsData.addGift(1, ann, "Scarf", Gift.TOWRAP, "gift_paid_price", 9.0, "gift_store", "Shop");
        GiftsData.addGift(1, ann, "Puzzle", Gift.IDEA, "gift_paid_price", 5.0, "gift_store", "Toys");
        GiftsData.addGift(1, bob, "Socks", Gift.IDEA, "gift_paid_price", 4.0);
        GiftsData.addGift(1, ann, "Mug", Gift.TOBUY, "gift_paid_price", 6.0, "gift_taken_by", "Carol");
        GiftsData.addGift(1, bob, "Cap", Gift.TOBUY, "gift_paid_price", 7.0, "gift_store", "Shop", "gift_taken_by", "Dan");
        home = Launcher.launchHome();
    }

    /** The chooser of takers or people: tick the given rows, then press a button. */
    static void choose(int button, int... rows) throws Exception {
        // The chooser is the latest dialog. Each tick goes through performItemClick with the row
        // number as both position and id, and getChildAt finds the row only once the list is laid
        // out.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int row : rows) {
            list.performItemClick(list.getChildAt(row), row, row);
        }
        dialog.getButton(button).performClick();
        // The print runs during settle, before the caller reads PrintQueue.
        Launcher.settle();
    }

    @Test
    public void printTheToBuyListGroupsTheGiftsByStoreWithThumbnails() throws Exception {
        Launcher.clickMenuItem(home, R.id.actionPrintToBuyList);

        // The to-buy report prints without asking anything.
        assertEquals(1, PrintQueue.printed.size());
        String thumb = "<img src=\"data:image/jpg;base64," + Base64.encodeToString(THUMB, Base64.DEFAULT) + "\" width=\"50\" alt=\"\" />";
        // Gifts come grouped under store headings: No store first, then Shop, then Toys. Each
        // table row holds two gifts, each as an image cell and a text cell, and a group with an
        // odd count leaves the last two cells empty. Only Book has a thumbnail.
        assertEquals("<html><body><center><h1>To buy</h1></center><table width=\"100%\" cellpadding=\"5\" >"
                + "<tr><td colspan=\"4\"><br/><h2>No store</h2></td></tr>"
                + "<tr><td></td><td><strong>Lamp</strong><br/>Ann<br/>$30.00</td><td></td><td></td></tr>"
                + "<tr><td colspan=\"4\"><br/><h2>Shop</h2></td></tr>"
                + "<tr><td>" + thumb + "</td><td><strong>Book</strong><br/>Ann<br/>$12.50</td>"
                + "<td></td><td><strong>Pen</strong><br/>Bob<br/>$3.00</td></tr>"
                + "<tr><td colspan=\"4\"><br/><h2>Toys</h2></td></tr>"
                + "<tr><td></td><td><strong>Kite</strong><br/>Bob<br/>$20.00</td><td></td><td></td></tr>"
                + "</table></body></html>", PrintQueue.printed.get(0));
    }

    /** The page may finish loading after a garbage collection: its WebView is still there to print it. */
    @Test
    public void aPageThatFinishesLoadingLaterIsStillPrinted() throws Exception {
        // A reference to null switches LoadingWebView to holding loads back; the load then puts in
        // a weak reference to the real WebView.
        LoadingWebView.loading = new WeakReference<>(null);
        Launcher.clickMenuItem(home, R.id.actionPrintToBuyList);
        // The two collections let the weak reference clear; it survives only while the print code
        // holds its own strong reference to the WebView.
        System.gc();
        System.gc();
        WebView page = LoadingWebView.loading.get();
        assertNotNull(page);
        // Finishing the load by hand, through the view's client, must still send the page to
        // print.
        shadowOf(page).getWebViewClient().onPageFinished(page, null);
        assertEquals(1, PrintQueue.printed.size());
    }

    @Test
    public void printTheTakenByListForTheChosenTakersOrAll() throws Exception {
        Launcher.clickMenuItem(home, R.id.actionPrintWhoWhatList);
        // Row 1 picks only the second taker. That taker's gift shows its person, then " : " and
        // the store before the price.
        choose(DialogInterface.BUTTON_POSITIVE, 1);
        assertEquals("<html><body><center><h1>Who takes what</h1></center><table width=\"100%\" cellpadding=\"5\" >"
                + "<tr><td colspan=\"4\"><br/><h2>Dan</h2></td></tr>"
                + "<tr><td></td><td><strong>Cap</strong><br/>Bob<br/> : Shop$7.00</td><td></td><td></td></tr>"
                + "</table></body></html>", PrintQueue.printed.get(0));

        Launcher.clickMenuItem(home, R.id.actionPrintWhoWhatList);
        // Neutral prints every taker. The first taker's gift, which has no store, is followed by
        // the second taker's heading.
        choose(DialogInterface.BUTTON_NEUTRAL);
        String all = PrintQueue.printed.get(1);
        assertTrue(all, all.contains("<h2>Carol</h2></td></tr><tr><td></td><td><strong>Mug</strong><br/>Ann<br/>$6.00</td><td></td><td></td></tr>"
                + "<tr><td colspan=\"4\"><br/><h2>Dan</h2>"));
    }

    @Test
    public void printTheIdeasForTheChosenPeopleOrAll() throws Exception {
        Launcher.clickMenuItem(home, R.id.actionPrintIdeasList);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("All", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // Row 0 picks the first person. In this report an idea shows its store in place of the
        // person, or No store when it has none.
        choose(DialogInterface.BUTTON_POSITIVE, 0);
        assertEquals("<html><body><center><h1>My ideas for Christmas</h1></center><table width=\"100%\" cellpadding=\"5\" >"
                + "<tr><td colspan=\"4\"><h2>Ann</h2></td></tr>"
                + "<tr><td></td><td><strong>Puzzle</strong><br/>Toys<br/>$5.00</td><td></td><td></td></tr>"
                + "</table></body></html>", PrintQueue.printed.get(0));

        Launcher.clickMenuItem(home, R.id.actionPrintIdeasList);
        choose(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(PrintQueue.printed.get(1).endsWith("<h2>Bob</h2></td></tr>"
                + "<tr><td></td><td><strong>Socks</strong><br/>No store<br/>$4.00</td><td></td><td></td></tr></table></body></html>"));
    }

    @Test
    public void okWithNobodyTickedPrintsNothingAndAListWithNobodyPrintsItsNotice() throws Exception {
        Launcher.clickMenuItem(home, R.id.actionPrintIdeasList);
        // OK with no row ticked sends no job at all.
        choose(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, PrintQueue.printed.size());

        long empty = GiftsData.addList("Empty");
        ((ChristmasGiftsApp) home.getApplication()).setCurrentListId(empty);
        Launcher.clickMenuItem(home, R.id.actionPrintWhoWhatList);
        Launcher.clickMenuItem(home, R.id.actionPrintIdeasList);
        assertEquals(List.of("<html><body>The list is empty.</body></html>", "<html><body>No idea yet.</body></html>"),
                PrintQueue.printed);
    }
}
