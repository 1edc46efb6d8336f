/*
 * Serves the global persons table: query on the collection URI, insert a person, and update one
 * person by id, while delete does nothing and returns 0. Query cursors are registered on the URI
 * they were queried with, and insert notifies the URI it was given, so inserting through
 * personsUri refreshes cursors queried on personsUri. Updating a person also notifies
 * ListsProvider.listsUri, because the list views join person names and groups and all their
 * cursors watch listsUri.
 */
package com.elvedex.android.christmasgifts.content;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.GiftDatabaseHelper;

/**
 * Provides access to the globals list of persons
 */
public class PersonsProvider extends ContentProvider {
	static final String authority="com.elvedex.android.christmasgifts.provider.PersonsProvider";
	
	// the private values for the uriMatcher
	private static final int PERSONS=100;
	private static final int PERSON=110;
	// uriMatcher
	public static final UriMatcher uriMatcher;

	static {
		
		uriMatcher=new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(authority, "persons", PERSONS);
		uriMatcher.addURI(authority, "persons/#", PERSON);
	}

	// the URIs
	public static final Uri personsUri= Uri.parse("content://"+authority+"/persons");

	// the database helper
	public GiftDatabaseHelper dbHelper;
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/**
	 * The URI is not matched, so any URI inserts into persons. insertOrThrow throws on failure,
	 * and the result appends the new id, e.g. persons plus 8 gives persons/8, which matches
	 * PERSON.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db=dbHelper.getWritableDatabase();

		long inserted=0;

		inserted = db.insertOrThrow("persons", null, values);
		
		if (inserted > 0) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
		
		return Uri.withAppendedPath(uri, String.valueOf(inserted));
	}

	@Override
	public boolean onCreate() {
		dbHelper=new GiftDatabaseHelper(getContext());
		
		return true;
	}

	/**
	 * Only the collection URI is accepted; persons/# matches PERSON, which has no case here, so it
	 * throws even though update accepts it.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteDatabase db=dbHelper.getReadableDatabase();
		Cursor c=null;

		switch (uriMatcher.match(uri)) {
		case PERSONS:
			c=db.query("persons",
					projection,
					selection, 
					selectionArgs,
					null,
					null, 
					sortOrder
					);
			break;
			default:
				throw new IllegalArgumentException("Unhandled URI: "+(uri==null ? "NULL" : uri.toString()) );
		}// switch
		
		// notify when data changes
		c.setNotificationUri(getContext().getContentResolver(), uri);
	
		return c;
	}

	/**
	 * The id comes from the path, and the caller's selection and selectionArgs are not used.
	 * Returns the number of rows changed.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		SQLiteDatabase db=dbHelper.getWritableDatabase();

		long rows=0;
				
		switch (uriMatcher.match(uri)) {
		case PERSON:
			
			rows = db.update("persons",
					values,
					"pers_id=" + uri.getLastPathSegment(),
					null);
			
			if (rows > 0) {
				ContentResolver r=getContext().getContentResolver();
				r.notifyChange(uri, null);
				// ListsProvider's membership query shows pers_name and pers_group, and its cursors
				// are registered on listsUri, so this refreshes them after a rename.
				r.notifyChange(ListsProvider.listsUri, null);
			}
			
			break;
		default:
			throw new IllegalArgumentException("Unhandled URI: "+(uri==null ? "NULL" : uri.toString()) );
		
		}// switch
		
		return (int)rows;
	}// update

}
