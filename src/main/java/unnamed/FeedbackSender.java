/*
 * Static helpers that start other screens or apps: the help activity, the feedback dialog, a mail
 * app, store pages and the website. Every intent aimed at another app goes through startView. When
 * no installed app can take the intent, startView shows a short toast instead of letting the
 * exception escape. logError writes to AppLog, with or without the throwable.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.lib.app.support.HelpActivity;

/**
 * Help pages, feedback mail, store pages and error reports.
 */
public class FeedbackSender {
    public static final String SUPPORT_EMAIL = "support@helpdesk.example";
    public static final String WEBSITE = "http://doc.helpdocs.example";
    public static final String PUBLISHER = "Example Studio";

    public static void showDocument(Activity activity, String pageId) {
        Intent intent = new Intent(activity, HelpActivity.class);
        // The page id is the only extra handed to HelpActivity, under the key pageId.
        intent.putExtra("pageId", pageId);
        activity.startActivity(intent);
    }

    /**
     * @param subject 1 bug, 2 suggestion, 3 question, 5 help; 0 gives none, and the dialog starts
     *                on its own default
     */
    public static void showFeedbackDialog(FragmentManager fragmentManager, int subject) {
        FeedbackDialogFragment dialog = new FeedbackDialogFragment();
        // Sized for its one possible entry. With a subject of 0 or below the bundle stays empty.
        Bundle args = new Bundle(1);
        if (subject > 0) {
            args.putInt("subject", subject);
        }
        dialog.setArguments(args);
        // FeedbackDialog is the tag under which the fragment manager keeps the dialog.
        dialog.show(fragmentManager, "FeedbackDialog");
    }

    /**
     * Hands the message to a mail app, addressed to the support.
     */
    public static void send(Activity activity, int flags, String subject, String body) {
        // The mailto: data limits ACTION_SENDTO to apps that handle that scheme. The address is
        // also given as EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SUPPORT_EMAIL));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{SUPPORT_EMAIL});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // The chooser is titled with the subject. Going through startView means a device without a
        // mail app gets the toast instead of a crash.
        startView(activity, Intent.createChooser(intent, subject));
    }

    public static void openStorePage(Context context, String packageName) {
        // A market: uri needs a store app to handle it; without one, startView shows the toast.
        startView(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    public static void openOurApps(Context context) {
        // The publisher name is uri-encoded, so spaces and reserved characters keep their meaning
        // inside the search query.
        startView(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Uri.encode(PUBLISHER))));
    }

    public static void openWebsite(Context context) {
        startView(context, new Intent(Intent.ACTION_VIEW, Uri.parse(WEBSITE)));
    }

    public static void logError(String message, Throwable error) {
        // A null error logs the message alone; otherwise the throwable is logged with it.
        if (error == null) {
            AppLog.error("FeedbackSender", message);
        } else {
            AppLog.error("FeedbackSender", message, error);
        }
    }

    public static void startView(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.WarnNoAppFoundToHandleAction, Toast.LENGTH_SHORT).show();
        }
    }
}
