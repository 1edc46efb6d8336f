/*
 * Serves the gifts table through three URI shapes: all gifts, one gift by numeric id, and gifts
 * joined with their persons. Full-list queries left-join in_closet and drop gifts that have a
 * closet row, while single-gift queries keep them and expose inclo_gift_id. Each write that
 * changes rows notifies its own URI and the list URIs of ListsProvider. Deletes and updates also
 * notify the closet URI of InClosetProvider. Cursors registered in query then reload. dbHelper is
 * built in onCreate and used by every operation.
 */
package com.elvedex.android.christmasgifts.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.GiftDatabaseHelper;

/**
 * This provider gives access to the database table gifts.
 */
public class GiftsProvider extends ContentProvider {

    /**
     * 'gifts/#' matches only numeric segments and 'gifts/persons' is a literal, so the two
     * patterns never overlap.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int GIFTS = 100;
    private static final int GIFTS_ID = 110;
    private static final int GIFTS_PERSONS = 200;

    public static final Uri giftsUri = Uri.parse("content://com.elvedex.android.christmasgifts.provider.GiftsProvider/gifts");
    /**
     * This URI matches GIFTS_PERSONS and is also notified after each update, so views of the
     * gift-person join refresh.
     */
    public static final Uri personsUri = Uri.parse("content://com.elvedex.android.christmasgifts.provider.GiftsProvider/gifts/persons");

    static {
        uriMatcher.addURI("com.elvedex.android.christmasgifts.provider.GiftsProvider",
                "gifts", GIFTS);
        uriMatcher.addURI("com.elvedex.android.christmasgifts.provider.GiftsProvider",
                "gifts/#", GIFTS_ID);
        uriMatcher.addURI("com.elvedex.android.christmasgifts.provider.GiftsProvider",
                "gifts/persons", GIFTS_PERSONS);
    }

    public GiftDatabaseHelper dbHelper;

    public GiftsProvider() {
    }

    @Override
    public boolean onCreate() {
        dbHelper = new GiftDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // The cursor is returned open; the caller must close it.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String queryTable;
        Cursor cursor;
        switch (uriMatcher.match(uri)) {
            case GIFTS:
                // LEFT JOIN keeps gifts with no closet row, and their inclo_gift_id is NULL; the
                // closet filter below relies on that.
                queryTable = "gifts LEFT JOIN in_closet ON gift_id=inclo_gift_id";
                if (projection == null) {
                    // gift_id is aliased to _id, the column name that CursorAdapter requires.
                    projection = new String[]{"gift_id _id",
                            "gift_desc",
                            "gift_paid_price",
                            "gift_bought",
                            "gift_is_idea",
                            "gift_person_id",
                            "gift_taken_by",
                            "gift_thumb",
                            "gift_photo_filename",
                            "gift_wrapped"};
                }
                // Closet gifts are always excluded, and the caller's selection is ANDed after the
                // filter. For example, "gift_bought=1" becomes "inclo_gift_id IS NULL AND
                // (gift_bought=1)".
                selection = "inclo_gift_id IS NULL" +
                        ((selection != null) ? (" AND (" + selection + ")") : "");
                cursor = db.query(queryTable, projection, selection, selectionArgs, null, null,
                        sortOrder);
                break;
            case GIFTS_ID:
                // Same join as the list case but without the closet filter, so a closet gift is
                // still found by id, and a non-null inclo_gift_id shows that it is in the closet.
                queryTable = "gifts LEFT JOIN in_closet ON gift_id=inclo_gift_id";
                if (projection == null) {
                    projection = new String[]{"gift_id",
                            "gift_desc",
                            "gift_paid_price",
                            "gift_store",
                            "gift_bought",
                            "gift_is_idea",
                            "gift_person_id",
                            "gift_taken_by",
                            "gift_note",
                            "gift_thumb",
                            "gift_photo_filename",
                            "gift_wrapped",
                            "inclo_gift_id"};
                }
                // The caller's selection, arguments and sort order are ignored here; the id comes
                // from the last path segment, so gifts/42 reads gift_id=42.
                selection = "gift_id=" + uri.getLastPathSegment();
                cursor = db.query(queryTable, projection, selection, null, null, null,
                        null);
                break;
            case GIFTS_PERSONS:
                // Implicit inner join, so gifts with no matching person row are dropped. The join
                // condition goes after the caller's selection: "gift_bought=1" becomes
                // "gift_bought=1 AND gift_person_id=pers_id", and the caller's text is not put in
                // parentheses.
                queryTable = "gifts, persons";
                selection = (selection != null) ? selection + " AND " : "";
                selection += "gift_person_id=pers_id";
                cursor = db.query(queryTable, projection, selection, selectionArgs, null, null,
                        sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
        }
        //noinspection ConstantConditions
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The URI is not matched, so any URI inserts into gifts; insertOrThrow throws SQLException
        // on failure instead of returning -1.
        long id = db.insertOrThrow("gifts", null, values);
        // Notifications go out only for a positive row id.
        if (id > 0) {
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(uri, null);
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(ListsProvider.listsUri, null);
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(ListsProvider.infoUri, null);
        }
        // Example: inserting at giftsUri as row 7 returns .../gifts/7, which matches GIFTS_ID.
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        switch (uriMatcher.match(uri)) {
            case GIFTS:
                // A null selection removes every gift row; unlike the by-id case, in_closet is not
                // touched here.
                count = db.delete("gifts", selection, selectionArgs);
                break;
            case GIFTS_ID:
                // The closet row is deleted first so no in_closet row is left referring to the
                // removed gift. Its count is not kept, so count reflects only the gifts delete,
                // which is 0 or 1.
                String lastPathSegment = uri.getLastPathSegment();
                db.delete("in_closet",
                        "inclo_gift_id=" + lastPathSegment, null);
                count = db.delete("gifts",
                        "gift_id=" + lastPathSegment, null);
                break;
            default:
                throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
        }
        // The closet URI is notified too because a deleted gift may have been shown there.
        if (count > 0) {
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(uri, null);
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(ListsProvider.listsUri, null);
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(ListsProvider.infoUri, null);
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(InClosetProvider.closetUri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        switch (uriMatcher.match(uri)) {
            // Only single-gift updates are accepted, and a plain gifts URI throws; the caller's
            // selection and arguments are ignored.
            case GIFTS_ID:
                count = db.update("gifts", values,
                        "gift_id=" + uri.getLastPathSegment(), null);
                break;
            default:
                throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
        }
        // personsUri is notified because the gift-person join shows gift columns that may have
        // changed.
        if (count > 0) {
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(uri, null);
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(personsUri, null);
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(ListsProvider.listsUri, null);
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(ListsProvider.infoUri, null);
            //noinspection ConstantConditions
            getContext().getContentResolver().notifyChange(InClosetProvider.closetUri, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME types are declared for any URI.
        return null;
    }
}
