/*
 * Dialog fragment that shows the newest entries of the app's changelog XML resource as HTML in a
 * WebView. Once the activity exists, it starts loader 0. The ChangelogLoader finds the changelog
 * resource by name, turns up to three version elements into headings with bulleted change lists,
 * and returns the page. onLoadFinished shows that page, or dismisses the dialog when the loader
 * returned an empty string because the package resources or the XML could not be found.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.LoaderManager;
import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WhatsNewDialog extends BaseDialogFragment implements LoaderManager.LoaderCallbacks<String> {
    public WebView webView;

    public static class ChangelogLoader extends AsyncTaskLoader<String> {
        /**
         * Holds the page being built; loadInBackground resets it before each load, and the parse
         * methods append to it in place.
         */
        public String changelog = new String();

        public ChangelogLoader(Context context) {
            super(context);
        }

        @Override
        public void deliverResult(String data) {
            super.deliverResult(data);
        }

        // Appends one version element and its change entries, stopping at the version's end tag.
        @SuppressLint("NewApi")
        public final void appendVersion(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
            // The heading is the localized Version string followed by the element's name
            // attribute, so the parser must sit on the version start tag.
            this.changelog = this.changelog + "<h1>" + resources.getString(StringResources.Version) + " "
                    + parser.getAttributeValue(null, "name") + "</h1><ul>";
            // The loop stops at the first end tag not named change, which is the version's own end
            // tag. Trace for a version holding one change with text A: version start, then change
            // start (handled), text, change end (passed over), then version end (stop).
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_TAG || parser.getName().equals("change"); eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG && parser.getName().equals("change")) {
                    parser.next();
                    String text = parser.getText();
                    if (text != null) {
                        SpannableString spannable = new SpannableString(text);
                        // Html.toHtml wraps the text in a paragraph; replacing the first opening p
                        // tag, with any attributes, and the first closing one makes a list item,
                        // e.g. <p dir="ltr">A</p> becomes <li>A</li>.
                        this.changelog = this.changelog + Html.toHtml(spannable).replaceFirst("<p[^>]*>", "<li>").replaceFirst("</p>", "</li>");
                    }
                }
            }
            this.changelog = this.changelog + "</ul>";
        }

        // Builds the HTML page from at most the first three version elements.
        public final void parseChangelog(XmlResourceParser xmlResourceParser, Resources resources) {
            this.changelog = "<html><head><meta charset=\"UTF-8\"><style type=\"text/css\">BODY { padding:0px; } H1 { margin:0px; padding:0px; font-size:12px; } LI { margin-left:0px; font-size:10px;} UL { margin:0px; padding:8px 0px 15px 30px;} </style></head><body>";
            // A null parser yields an empty string rather than an empty page, which onLoadFinished
            // treats as nothing to show.
            if (xmlResourceParser != null) {
                try {
                    int eventType = xmlResourceParser.getEventType();
                    int versionsLeft = 3;
                    // The counter drops only when a version is appended, so other elements in
                    // between do not count toward the limit.
                    while (eventType != XmlPullParser.END_DOCUMENT && versionsLeft > 0) {
                        if (eventType == XmlPullParser.START_TAG && xmlResourceParser.getName().equals("version")) {
                            appendVersion(xmlResourceParser, resources);
                            versionsLeft--;
                        }
                        eventType = xmlResourceParser.next();
                    }
                } catch (XmlPullParserException e) {
                    AppLog.error("WhatsNewDialog", e.getMessage(), e);
                } catch (IOException e2) {
                    AppLog.error("WhatsNewDialog", e2.getMessage(), e2);
                } finally {
                    // The parser is closed on every path once it was obtained.
                    xmlResourceParser.close();
                }
            } else {
                this.changelog = "";
                return;
            }
            this.changelog = this.changelog + "</body></html>";
        }

        @Override
        public String loadInBackground() {
            // Reset so that a reused loader does not append to the previous page.
            this.changelog = "";
            String packageName = getContext().getPackageName();
            Resources resources;
            try {
                resources = getContext().getPackageManager().getResourcesForApplication(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                AppLog.error("WhatsNewDialog", "No package resources found !", e);
                // An empty result here leads onLoadFinished to dismiss the dialog.
                return this.changelog;
            }
            XmlResourceParser xml;
            try {
                // getIdentifier returns 0 for a missing changelog resource and getXml then throws;
                // the catch turns that into a null parser and so an empty result.
                xml = resources.getXml(resources.getIdentifier("changelog", "xml", packageName));
            } catch (Exception e2) {
                AppLog.error("WhatsNewDialog", "Unable to find change log xml resource !", e2);
                xml = null;
            }
            parseChangelog(xml, resources);
            return this.changelog;
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // initLoader reuses an existing loader with id 0 instead of creating a new one, with this
        // fragment receiving the callbacks.
        getActivity().getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Its only button has no listener, so pressing it just closes the dialog.
        return new AlertDialog.Builder(getActivity()).setPositiveButton(StringResources.GotIt, null).create();
    }

    @Override
    public boolean shouldDismissOnTouch(View view) {
        return true;
    }

    @Override
    public boolean shouldShowButtons(View view) {
        return false;
    }

    @Override
    public boolean shouldShowTitle(View view) {
        return false;
    }

    @Override
    public Loader<String> onCreateLoader(int i, Bundle bundle) {
        AsyncTaskLoader<String> changelogLoader = new ChangelogLoader(getActivity());
        // forceLoad starts the background load at once; this loader does not start loading by
        // itself.
        changelogLoader.forceLoad();
        return changelogLoader;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.whats_new_dialog_fragment, container, false);
        this.webView = (WebView) view.findViewById(ViewIdResources.whatsNewDlgWebView);
        return view;
    }

    @Override
    public void onLoadFinished(Loader<String> loader, String changelog) {
        // loadInBackground never returns null, so an empty string is the only signal that no
        // changelog could be built.
        if (changelog.isEmpty()) {
            dismiss();
        } else {
            // webView is set in onCreateView, which must have run before the load finishes.
            this.webView.loadDataWithBaseURL(null, changelog, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onLoaderReset(Loader<String> loader) {
    }
}
