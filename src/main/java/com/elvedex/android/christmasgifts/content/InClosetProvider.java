/*
 * Manages closet gifts: gift rows that have a matching in_closet row and that are inserted with
 * list and person id 0. query joins in_closet with gifts. insert creates the gift and its closet
 * row in one transaction. update edits the gift and drops its closet row once a person is
 * assigned. delete removes both rows together. Every insert and delete notifies closetUri, and
 * updates and deletes that change rows also notify the ListsProvider URIs, so cursors registered
 * in query reload.
 */
package com.elvedex.android.christmasgifts.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import unnamed.AppLog;
import unnamed.GiftDatabaseHelper;

/**
 * This ContentProvider holds the gifts that are in the closet.
 */
public class InClosetProvider extends ContentProvider {

    public static final Uri closetUri = Uri.parse("content://com.elvedex.android.christmasgifts.provider.InClosetProvider/closet");
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int CLOSET = 100;
    private static final int CLOSET_ID = 101;
    /**
     * Fixed column list used by every query, whatever projection the caller passes; inclo_gift_id
     * is aliased to _id for cursor adapters.
     */
    public static final String[] projection;

    static {
        uriMatcher.addURI("com.elvedex.android.christmasgifts.provider.InClosetProvider",
                "closet", CLOSET);
        uriMatcher.addURI("com.elvedex.android.christmasgifts.provider.InClosetProvider",
                "closet/#", CLOSET_ID);
        projection = new String[]{
                "inclo_gift_id AS _id",
                "gift_desc",
                "gift_thumb",
                "gift_paid_price",
                "gift_note",
                "gift_wrapped",
                "gift_bought",
                "gift_photo_filename"
        };
    }

    public GiftDatabaseHelper dbHelper;

    public InClosetProvider() {
    }

    @Override
    public boolean onCreate() {
        dbHelper = new GiftDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Only the collection URI can be queried; closet/# is rejected here although update and
        // delete accept it.
        if (uriMatcher.match(uri) != CLOSET) {
            throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
        }
        // The join condition comes first; for example, "gift_wrapped=1" becomes
        // "inclo_gift_id=gift_id AND (gift_wrapped=1)".
        selection = "inclo_gift_id=gift_id" + ((selection != null) ? (" AND (" + selection + ")") : "");
        // The projection parameter shadows the static field, so the field is named explicitly and
        // the caller's projection is ignored.
        Cursor cursor = db.query("in_closet,gifts",
                InClosetProvider.projection, selection, selectionArgs, null, null, sortOrder);

        //noinspection ConstantConditions
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Both inserts share one transaction: unless setTransactionSuccessful is reached,
        // endTransaction rolls back, so a gift is never kept without its closet row.
        db.beginTransaction();
        long giftId = 0;
        try {
            // Closet gifts belong to no list and no person; these puts override any caller values
            // and change the caller's ContentValues object.
            values.put("gift_list_id", 0);
            values.put("gift_person_id", 0);
            giftId = db.insertOrThrow("gifts", null, values);
            if (giftId > 0) {
                ContentValues closetValues = new ContentValues(1);
                closetValues.put("inclo_gift_id", giftId);
                long id = db.insertOrThrow("in_closet", null, closetValues);
                if (id > 0) {
                    db.setTransactionSuccessful();
                }
            }
        } catch (SQLiteException e) {
            // SQLite errors are logged, not rethrown; the method still returns a URI built from
            // giftId, which stays 0 if the gift insert itself failed.
            AppLog.error("InClosetProvider", "", e);
        } finally {
            // The notifications sit in finally, so observers are told even when the transaction
            // was rolled back.
            db.endTransaction();
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(uri, null);
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(closetUri, null);
        }
        // Example: a new gift row 12 gives the request URI with /12 appended.
        return Uri.withAppendedPath(uri, String.valueOf(giftId));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Only CLOSET_ID reaches the update below and overwrites this -1, so a returned value is
        // the gifts update count.
        int result = -1;
        switch (uriMatcher.match(uri)) {
            case CLOSET_ID:
                result = db.update("gifts", values, "gift_id=" +
                        uri.getLastPathSegment(), null);
                // Assigning a person id above 0 moves the gift out of the closet; an absent key or
                // an id of 0 keeps it in.
                if (values.containsKey("gift_person_id") &&
                        values.getAsLong("gift_person_id") > 0) {
                    // The count of this delete is not part of result, which holds only the gifts
                    // update count.
                    db.delete("in_closet", "inclo_gift_id=" +
                            uri.getLastPathSegment(), null);
                }
                break;
            default:
                throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
        }

        if (result > 0) {
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(uri, null);
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(closetUri, null);
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(ListsProvider.listsUri, null);
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(ListsProvider.infoUri, null);
        }
        return result;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = 0;
        switch (uriMatcher.match(uri)) {
            case CLOSET_ID:
                db.beginTransaction();
                try {
                    // The closet row is removed first; if the id is not in the closet, result is 0
                    // and the gift row is left alone, so this URI never deletes ordinary gifts.
                    result = db.delete("in_closet",
                            "inclo_gift_id=" + uri.getLastPathSegment(), null);
                    if (result > 0) {
                        // result is overwritten by the gifts count; the commit happens only if
                        // both deletes removed rows, otherwise endTransaction rolls the closet
                        // delete back.
                        result = db.delete("gifts", "gift_id=" +
                                uri.getLastPathSegment(), null);
                        if (result > 0) {
                            db.setTransactionSuccessful();
                        }
                    }
                } catch (SQLiteException e) {
                    AppLog.error("InClosetProvider", "", e);
                } finally {
                    // Sent in finally, so observers are notified whether or not anything was
                    // committed.
                    db.endTransaction();
                    //noinspection ConstantConditions
                    getContext().getContentResolver().notifyChange(uri, null);
                    //noinspection ConstantConditions
                    getContext().getContentResolver().notifyChange(closetUri, null);
                }
                break;
            default:
                throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
        }

        // On success uri and closetUri are notified a second time, along with the list URIs whose
        // contents include closet gifts.
        if (result > 0) {
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(uri, null);
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(closetUri, null);
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(ListsProvider.listsUri, null);
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(ListsProvider.infoUri, null);
        }
        return result;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME types are declared for any URI.
        return null;
    }
}
