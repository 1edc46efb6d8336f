/*
 * Exposes the raw rows of five tables of the gift database, one content URI per table under bkp/
 * paths. query runs each URI through the static matcher to pick a table name. It then passes
 * projection, selection, arguments and sort order straight to SQLiteDatabase.query, with no joins
 * or added filters. onCreate must run first so that dbHelper exists. insert, update and delete
 * change nothing, and getType returns null.
 */
package com.elvedex.android.christmasgifts.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.GiftDatabaseHelper;

public class BackupProvider extends ContentProvider {

    /**
     * Callers pass these URIs to query; each path must match one registered in the static block
     * below, or query throws.
     */
    public static final Uri listsUri = Uri.parse("content://com.elvedex.android.christmasgifts.provider.BackupProvider/bkp/lists");
    public static final Uri giftsUri = Uri.parse("content://com.elvedex.android.christmasgifts.provider.BackupProvider/bkp/gifts");
    public static final Uri personsUri = Uri.parse("content://com.elvedex.android.christmasgifts.provider.BackupProvider/bkp/persons");
    public static final Uri personsListsUri = Uri.parse("content://com.elvedex.android.christmasgifts.provider.BackupProvider/bkp/personslists");
    public static final Uri closetUri = Uri.parse("content://com.elvedex.android.christmasgifts.provider.BackupProvider/bkp/closet");

    /**
     * Shared static matcher; a URI with no registered path yields NO_MATCH, which falls through to
     * the default branch of query.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * These codes only need to be distinct within this matcher; the switch in query uses them and
     * nothing else.
     */
    private static final int LISTS = 101;
    private static final int GIFTS = 102;
    private static final int PERSONS = 103;
    private static final int LISTS_PERSONS = 104;
    private static final int CLOSET = 105;

    static {
        uriMatcher.addURI("com.elvedex.android.christmasgifts.provider.BackupProvider","bkp/lists",LISTS);
        uriMatcher.addURI("com.elvedex.android.christmasgifts.provider.BackupProvider","bkp/gifts",GIFTS);
        uriMatcher.addURI("com.elvedex.android.christmasgifts.provider.BackupProvider","bkp/persons",PERSONS);
        uriMatcher.addURI("com.elvedex.android.christmasgifts.provider.BackupProvider", "bkp/personslists", LISTS_PERSONS);
        uriMatcher.addURI("com.elvedex.android.christmasgifts.provider.BackupProvider", "bkp/closet", CLOSET);
    }

    /**
     * Set in onCreate; query dereferences it without a check, so it must not be used before the
     * provider is created.
     */
    public GiftDatabaseHelper dbHelper;

    public BackupProvider() {
    }

    /**
     * Deletion is not supported: nothing is removed and zero is always returned.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        dbHelper = new GiftDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {

        // The helper opens or reuses a readable database; the returned cursor is not closed here,
        // so the caller must close it.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String queryTable;
        Cursor cursor;
        // Example: a URI ending in bkp/personslists matches LISTS_PERSONS and reads table
        // persons_in_lists; a null projection returns every column.
        switch (uriMatcher.match(uri)) {
            case LISTS:
                queryTable = "lists";
                cursor = db.query(queryTable, projection, selection, selectionArgs, null, null,
                        sortOrder);
                break;
            case GIFTS:
                queryTable = "gifts";
                cursor = db.query(queryTable, projection, selection, selectionArgs, null, null,
                        sortOrder);
                break;
            case PERSONS:
                queryTable = "persons";
                cursor = db.query(queryTable, projection, selection, selectionArgs, null, null,
                        sortOrder);
                break;
            case LISTS_PERSONS:
                queryTable = "persons_in_lists";
                cursor = db.query(queryTable, projection, selection, selectionArgs, null, null,
                        sortOrder);
                break;
            case CLOSET:
                queryTable = "in_closet";
                cursor = db.query(queryTable, projection, selection, selectionArgs, null, null,
                        sortOrder);
                break;
            default:
                // Any URI outside the five registered paths ends here with an exception that names
                // it.
                throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
        }

        // No notification URI is set on this cursor, unlike the other providers, so observers are
        // not told of later changes through it.
        return cursor;
    }

    /**
     * Updates are not supported; zero is always returned and no row changes.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
