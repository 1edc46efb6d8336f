/*
 * Gives read-only dumps of five tables of the gift database, one per path under litedata, each
 * returning the whole table sorted by one id column. Projection, selection, arguments and
 * sortOrder from callers are ignored. Writes change nothing: delete and update report 0 rows and
 * insert returns null. A URI outside the five patterns gets a null cursor instead of an exception,
 * and no notification URI is set, so these cursors do not refresh on changes.
 */
package com.elvedex.android.christmasgifts.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.GiftDatabaseHelper;

public class LiteDataProvider extends ContentProvider {

	public static final UriMatcher uriMatcher;
	
	private static final int LIST = 100;
	private static final int PERSON = 200;
	private static final int PERSON_PER_LISTS = 300;
	private static final int GIFTS = 400;
	private static final int IN_CLOSET = 500;
	
	static {
		
		uriMatcher=new UriMatcher(UriMatcher.NO_MATCH);
		// The authority is written out in each pattern and differs from the provider authorities
		// of ListsProvider and PersonsProvider.
		uriMatcher.addURI("com.elvedex.android.christmasgifts.LiteDataProvider","litedata/lists",LIST);
		uriMatcher.addURI("com.elvedex.android.christmasgifts.LiteDataProvider","litedata/persons",PERSON);
		uriMatcher.addURI("com.elvedex.android.christmasgifts.LiteDataProvider","litedata/personslists",PERSON_PER_LISTS);
		uriMatcher.addURI("com.elvedex.android.christmasgifts.LiteDataProvider","litedata/gifts",GIFTS);
		uriMatcher.addURI("com.elvedex.android.christmasgifts.LiteDataProvider","litedata/incloset",IN_CLOSET);
	
	}
	
	// database objects
	public GiftDatabaseHelper dbHelper;
	
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return "ok";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		// create the dbhelper
		dbHelper=new GiftDatabaseHelper(getContext());
		
		return true;
	}
	
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		
		SQLiteDatabase db=dbHelper.getReadableDatabase();
		Cursor c=null;
		
		// each query selects all rows of one table
		switch (uriMatcher.match(uri)) {
		case LIST:
			c=db.query("lists", 
					null, 
					null, 
					null, 
					null, 
					null, 
					"list_id ASC");
			
			break;
		case PERSON:
			c=db.query("persons",
					null,
					null,
					null,
					null,
					null,
					"pers_id ASC");
			
			break;
		case PERSON_PER_LISTS:
			// Sorted only by list id, so the order of persons within one list is not fixed by this
			// query.
			c=db.query("persons_in_lists",
					null,
					null,
					null,
					null,
					null,
					"plist_list_id ASC");
			break;
		case GIFTS:
			c=db.query("gifts",
					null,
					null,
					null,
					null,
					null,
					"gift_id ASC");
			break;
		case IN_CLOSET:
			// Rows come in gift id order, using inclo_gift_id as the sort key.
			c=db.query("in_closet",
					null,
					null,
					null,
					null,
					null,
					"inclo_gift_id ASC");
			break;
		}
	
		// no notification uri is set
	    return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}

}
