/*
 * Builds plain-text share intents listing the gifts of a list, either for all persons, grouped
 * under one header per person, or for one person. queryGifts picks the filter and sort order,
 * formatGiftLine renders each row with a marker for its state, and formatPrice appends the store
 * and a price formatted in the app's currency. putShareExtras writes the subject and body.
 * Failures while building are logged, and the text built up to that point is still shared.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.GiftsProvider;

import java.text.NumberFormat;

public class GiftListSharer {
    /**
     * Its application context must be ChristmasGiftsApp, since createCurrencyFormat casts to it.
     */
    public Context context;

    /**
     * Cursor reads use these positions: 1 name, 2 description, 3 bought, 4 price, 5 taken by, 6
     * idea, 7 store; reordering breaks every getString and getInt index below.
     */
    public static final String[] PROJECTION = {
            "pers_id", "pers_name", "gift_desc", "gift_bought", "gift_paid_price", "gift_taken_by", "gift_is_idea",
            "gift_store"
    };

    public GiftListSharer(Context context) {
        this.context = context;
    }

    /**
     * Fills the share intent with the gifts of every person of a list.
     */
    public void shareList(Intent shareIntent, long listId, boolean showIdeasOnly) {
        String subject = "";
        String content = "";

        Cursor cursor = null;
        try {
            subject = context.getString(showIdeasOnly ? R.string.ShareMyIdeasList : R.string.ShareMyList);
            // A person id of 0 makes queryGifts return all persons of the list, sorted by name.
            cursor = queryGifts(listId, 0, showIdeasOnly);
            NumberFormat fmt = createCurrencyFormat();
            // A header is written only when the name changes, which relies on the rows being
            // sorted by person name.
            String previousPerson = "";
            while (cursor.moveToNext()) {
                // Create a new entry if different person
                if (previousPerson.compareTo(cursor.getString(1)) != 0) {
                    previousPerson = cursor.getString(1);
                    // A blank line goes between persons but not before the first one.
                    content += (content.isEmpty() ? "" : "\n")
                            + context.getString(showIdeasOnly ? R.string.ShareMyIdeasListForX : R.string.ShareMyListForX, previousPerson) + " : "
                            + "\n";
                }

                // Put the lines of each person
                content += formatGiftLine(cursor.getString(2), cursor.getInt(6) == 1, cursor.getInt(3) == 1, cursor.getString(5),
                        cursor.getString(7), cursor.getFloat(4), fmt) + "\n";
            }
            // Inside the try, so after a failure the footer is left out.
            content += "\n\n" + context.getString(R.string.ShareSentFrom, context.getString(R.string.AppName));
        } catch (Exception e) {
            AppLog.error("Handle Share action failed", e);
            AppLog.warn(context.getString(R.string.WarnCriticalError));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        AppLog.debug("Subject : " + subject);
        AppLog.debug("Content : " + content);

        putShareExtras(shareIntent, subject, content);
    }

    /**
     * Fills the share intent with the gifts of one person of a list.
     */
    public void shareListForPerson(Intent shareIntent, long listId, long personId, boolean showIdeasOnly) {
        Cursor cursor = null;
        String subject = "";
        String content = "";

        // Called outside the try, so a failing cast here is not caught and the share is not
        // filled.
        NumberFormat fmt = createCurrencyFormat();

        try {
            // Query the list for the person
            cursor = queryGifts(listId, personId, showIdeasOnly);

            // Set subject and content
            if (cursor.moveToFirst()) {
                // The subject comes from the person name on the first row; with no rows, the
                // subject stays empty and the content is only the footer.
                subject = context.getString(showIdeasOnly ? R.string.ShareMyIdeasListForX : R.string.ShareMyListForX, cursor.getString(1));
                content = subject + "\n";

                do {
                    content += formatGiftLine(cursor.getString(2), cursor.getInt(6) == 1, cursor.getInt(3) == 1, cursor.getString(5),
                            cursor.getString(7), cursor.getFloat(4), fmt) + "\n";
                } while (cursor.moveToNext());
            }
            content += "\n\n" + context.getString(R.string.ShareSentFrom, context.getString(R.string.AppName));
        } catch (Exception e) {
            AppLog.error("Handle Share action failed", e);
            AppLog.warn(context.getString(R.string.WarnCriticalError));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        putShareExtras(shareIntent, subject, content);
    }

    public final NumberFormat createCurrencyFormat() {
        NumberFormat fmt = NumberFormat.getCurrencyInstance();
        // The application context must be ChristmasGiftsApp, or this cast throws.
        fmt.setCurrency(((ChristmasGiftsApp) context.getApplicationContext()).getCurrency());
        return fmt;
    }

    public final void putShareExtras(Intent shareIntent, String subject, String content) {
        // Set type
        shareIntent.setType("text/plain");
        // Add the subject
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Add the content body
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
    }

    public final Cursor queryGifts(long listId, long personId, boolean showIdeasOnly) {
        Cursor cursor;
        // Any id above 0 filters to that person; 0 or a negative id covers the whole list.
        if (personId > 0) {
            // Query the list for the person
            cursor = context.getContentResolver().query(GiftsProvider.personsUri, PROJECTION,
                    "gift_list_id=" + listId + " AND " + "gift_person_id" + "=" + personId + (showIdeasOnly ? " AND gift_is_idea=1" : ""), null,
                    "( CASE WHEN gift_bought=1 THEN 1 ELSE (CASE WHEN gift_bought=0 AND gift_is_idea=0 THEN 2 ELSE 3 END) END ) ASC"
            );
        } else {
            // If a particular person ID is not provided, then query all people
            cursor = context.getContentResolver().query(GiftsProvider.personsUri, PROJECTION,
                    "gift_list_id=" + listId + (showIdeasOnly ? " AND gift_is_idea=1" : ""), null,
                    "pers_name ASC, (CASE WHEN gift_taken_by IS NOT NULL THEN 2 ELSE (CASE WHEN (gift_bought=0 AND gift_is_idea=0)"
                            + " THEN 3 ELSE (CASE WHEN (gift_bought=1) THEN 1 ELSE 4 END) END) END) ASC, gift_desc ASC"
            );
        }
        return cursor;
    }

    public final String formatGiftLine(String desc, boolean isIdea, boolean bought, String takenBy, String store, Float price, NumberFormat fmt) {
        // A taken gift is always shown as taken, whatever its idea or bought flags; bought lines
        // show no price.
        if (takenBy == null) {
            // The gift is not taken
            if (isIdea) {
                // The gift is an idea
                return " * " + desc + formatPrice(store, price, fmt);
            } else if (bought) {
                // The gift is already bought
                return " - " + desc + " (" + context.getString(R.string.Bought).toLowerCase() + ")";
            } else {
                // The gift is planned to be bought
                // Gift is suffixed by its price and store if set
                return " + " + desc + formatPrice(store, price, fmt);
            }
        } else {
            return " - " + desc + " (" + context.getString(R.string.TakenBy).toLowerCase() + " " + takenBy + ")";
        }
    }

    public final String formatPrice(String store, Float price, NumberFormat fmt) {
        // The cursor's getFloat gives 0 for a null column, so such a price is treated as absent.
        boolean hasPrice = (price != null && price > 0);
        boolean hasStore = (store != null && !store.isEmpty());
        if (hasStore || hasPrice) {
            store = (hasStore ? store : "");
            // Store "Shop" and a price give " / Shop (" + fmt.format(price) + ")"; price only
            // gives " / " + the formatted price; store only gives " / Shop".
            final String suffix = " / " + store + (hasPrice ? ((hasStore ? " (" : "") + fmt.format(price) + (hasStore ? ")" : "")) : "") + "";
            return suffix;
        }
        return "";
    }
}
