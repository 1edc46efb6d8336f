/*
 * For one list, returns the people assigned to it who have no bought gift there yet, each with an
 * idea count and up to three idea descriptions. query takes the list id from the URI, builds the
 * selection from it and fills the two per-list columns of a cloned projection. It then groups the
 * rows by person name. The write methods change nothing.
 */
package com.elvedex.android.christmasgifts.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.GiftDatabaseHelper;

public class ToDoProvider extends ContentProvider {
	
	public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	
	private static final int MATCHCODE_MISSING = 101;
		
	public static final Uri missedUri = Uri
			.parse("content://com.elvedex.android.christmasgifts.provider.ToDoProvider/todo/missed");
	
	// Last two columns are filled per query with the list id
	public static final String[] missedProjection;
	static {
		// Aliasing pers_id as _id gives the cursor the _id column that Android's CursorAdapter
		// requires.
		missedProjection = new String[] { "pers_id AS _id", "pers_name", "pers_group", "plist_person_budget", null, null }; 
	}
	
	/**
	 * Builds URI matcher
	 */
	static {
		uriMatcher.addURI(
				"com.elvedex.android.christmasgifts.provider.ToDoProvider",
				"todo/missed/#",
				MATCHCODE_MISSING);
	}
	
	public GiftDatabaseHelper dbHelper;

	@Override
	public boolean onCreate() {
		this.dbHelper = new GiftDatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		final SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		Cursor cursor;
		// Resolves the matching URI pattern
		int match = uriMatcher.match(uri);
		String missedSelection;
		// A copy per query, so concurrent queries for other lists do not overwrite its last two columns
		String[] missedProjection = ToDoProvider.missedProjection.clone();
		
		switch (match) {
		case MATCHCODE_MISSING:
			missedSelection =
			"pers_id=plist_person_id AND " +
			"plist_list_id=" + uri.getLastPathSegment() + " AND " +
			"pers_id NOT IN (" +
				"SELECT gift_person_id FROM gifts WHERE gift_list_id=" + uri.getLastPathSegment() + " AND gift_bought>=1" +
			")";
			// Counts every idea gift for the person in this list, whether taken or not.
			missedProjection[4] = "(SELECT COUNT(*) FROM gifts WHERE gift_list_id="+uri.getLastPathSegment() + " AND " +
			"gift_person_id=pers_id AND gift_is_idea=1) AS nbIdeas";
			// Joins with commas the first three untaken idea descriptions in alphabetical order;
			// the value is NULL when there are none.
			missedProjection[5] = "(SELECT GROUP_CONCAT(gift_desc) FROM (SELECT gift_desc FROM gifts WHERE gift_list_id="+uri.getLastPathSegment() + " AND " +
			"gift_person_id=pers_id AND gift_taken_by IS NULL AND gift_is_idea=1 ORDER BY gift_desc ASC LIMIT 3)) AS ideas";
			// Grouping by pers_name folds persons who share a name into one row. The caller's
			// selection and sortOrder are not used.
			cursor = db.query("persons,persons_in_lists", missedProjection, missedSelection, 
					selectionArgs, "pers_name", null, "pers_group ASC, pers_name ASC");
			break;
						
		default:
			throw new IllegalArgumentException("Unhandled URI: "
					+ (uri != null ? uri.toString() : "NULL"));
		}

		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

}
