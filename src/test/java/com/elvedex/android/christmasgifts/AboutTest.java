/*
 * Drives the About, Help and feedback screens in Robolectric and checks what they show and which
 * intents they start. The helpers work in order: send fills and submits whatever dialog is latest,
 * and mail takes the next started activity and checks it is a chooser around a mail to the support
 * address. Because getNextStartedActivity removes the intent it returns, each check reads the
 * intent started by the tap just before it. Expected texts such as "1.0 #1" and the device lines
 * must match the test build.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvedex.android.christmasgifts.app.About;
import com.elvedex.android.lib.app.support.HelpActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.FeedbackSender;

/** About, Help and Feedback, as Home's drawer starts them (HomeDrawerTest: the intents it sends). */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /** Types the message into the open feedback dialog and presses Send. */
    static AlertDialog send(String message) throws Exception {
        // Works on the latest dialog, so it must be called while the feedback dialog is the one
        // most recently shown. The dialog is returned so the caller can check whether it stayed
        // open.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text)).setText(message);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        return dialog;
    }

    /** @return the mail the chooser offers to send */
    static Intent mail(Activity activity) {
        // Consumes the started intent; a second call would read the next one, or find null.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + FeedbackSender.SUPPORT_EMAIL, mail.getDataString());
        return mail;
    }

    static String deviceDetails() {
        // The body the feedback mail appends after the user's text; the Android line comes from
        // the Build values of the test environment.
        return "Application : Christmas Gifts\nVersion : 1.0 #1\nAndroid : " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")\n";
    }

    @Test
    public void aboutShowsTheAppAndOpensRateWebOurAppsFeedbackWhatsNewAndExit() throws Exception {
        About about = Robolectric.buildActivity(About.class).setup().get();
        Launcher.settle();

        assertEquals("Christmas Gifts", ((TextView) about.findViewById(R.id.title)).getText().toString());
        assertEquals("1.0 #1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        assertEquals("Copyright Example Studio " + Calendar.getInstance().get(Calendar.YEAR),
                ((TextView) about.findViewById(R.id.copyright)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.intro)).getText().toString().startsWith("Christmas Gifts helps you plan"));
        assertNotNull(((android.widget.ImageView) about.findViewById(R.id.icon)).getDrawable());
        GridView apps = about.findViewById(R.id.appsList);
        // The apps grid must have four children; the fourth one's second child carries the app's
        // name.
        assertEquals(4, apps.getChildCount());
        assertEquals("Discount Calculator", ((TextView) ((android.view.ViewGroup) apps.getChildAt(3)).getChildAt(1)).getText().toString());
        WebView changelog = about.findViewById(R.id.whatsNewDlgWebView);
        assertTrue(shadowOf(changelog).getLastLoadDataWithBaseURL().data.contains("<h1>Version 1.0</h1><ul><li>PIN lock</li>"));
        Launcher.save(about, "about");

        Launcher.tapText(about, "Rate the app");
        // Each tap below is followed straight away by reading its intent, so the three link checks
        // cannot pick up each other's intents.
        assertEquals("market://details?id=com.elvedex.android.christmasgifts", shadowOf(about).getNextStartedActivity().getDataString());
        Launcher.tapText(about, "Website");
        assertEquals("http://doc.helpdocs.example", shadowOf(about).getNextStartedActivity().getDataString());
        Launcher.tapText(about, "Our apps");
        assertEquals("market://search?q=pub:Example%20Studio", shadowOf(about).getNextStartedActivity().getDataString());

        Launcher.tapText(about, "Feedback");
        Dialog feedback = ShadowDialog.getLatestDialog();
        // Opened from About, the dialog starts with the question subject checked.
        assertTrue(((RadioButton) feedback.findViewById(R.id.subjectQuestion)).isChecked());
        send("Where do I set the budget?");
        Intent mail = mail(about);
        assertEquals("Question", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail text is the message followed by a newline and then deviceDetails().
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Where do I set the budget?\n" + deviceDetails()));

        Launcher.tapText(about, "What's new");
        assertTrue(about.getFragmentManager().findFragmentByTag("WhatsNewDialog").isVisible());

        Launcher.tapText(about, "Exit");
        assertTrue(about.isFinishing());
    }

    @Test
    public void withNoStoreAppRateSaysSo() throws Exception {
        About about = Robolectric.buildActivity(About.class).setup().get();
        // With activity checking on, starting an intent that no installed activity resolves fails.
        // The toast shows that the failure is caught and reported to the user.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Launcher.tapText(about, "Rate the app");
        assertEquals("No app was found for this action.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpShowsThePageAndItsMenuSendsFeedback() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class).putExtra("pageId", "doc:christmasgifts:start")).setup().get();
        Launcher.settle();
        assertEquals("http://doc.helpdocs.example/doku.php?id=doc:christmasgifts:start", shadowOf(help.webView).getLastLoadedUrl());
        assertEquals("Christmas Gifts", help.getSupportActionBar().getTitle().toString());

        assertTrue(shadowOf(help).clickMenuItem(R.id.actionFeedback));
        Launcher.settle();
        // The help page names no subject: the dialog starts on a question.
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) feedback.findViewById(R.id.subjectQuestion)).isChecked());
        send("How do I add a person to a list?");
        assertEquals("Question", mail(help).getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void feedbackSubjectsPickTheirFormAndAShortMessageIsRefused() throws Exception {
        Activity about = Robolectric.buildActivity(About.class).setup().get();
        // Opened with 1, the dialog checks the bug subject and shows the attach-log option.
        FeedbackSender.showFeedbackDialog(about.getFragmentManager(), 1);
        Launcher.settle();
        Dialog bug = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) bug.findViewById(R.id.subjectBug)).isChecked());
        assertEquals(View.VISIBLE, bug.findViewById(R.id.attachLog).getVisibility());
        // "It stops" has 8 characters, fewer than 15: a toast refuses it, the dialog stays open
        // and nothing is started.
        send("It stops");
        assertEquals("Please write at least 15 characters.", ShadowToast.getTextOfLatestToast());
        assertTrue(bug.isShowing());
        assertNull(shadowOf(about).getNextStartedActivity());
        // This message has 27 characters, so it is sent, the mail gets the Bug subject and the
        // dialog closes.
        send("It stops when I save a gift");
        assertEquals("Bug", mail(about).getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(bug.isShowing());

        // Opened with 5, the intro and the bug option are hidden and the help subject is checked
        // and visible.
        FeedbackSender.showFeedbackDialog(about.getFragmentManager(), 5);
        Launcher.settle();
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, help.findViewById(R.id.feedbackIntro).getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.subjectBug).getVisibility());
        assertTrue(((RadioButton) help.findViewById(R.id.subjectHelp)).isChecked());
        assertTrue(help.findViewById(R.id.subjectHelp).isShown());
    }
}
