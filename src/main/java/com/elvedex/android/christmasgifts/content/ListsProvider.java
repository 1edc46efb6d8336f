/*
 * Serves the gift database through URIs rooted at lists: plain list rows, computed per-list
 * summaries, the persons attached to a list, and gifts joined with their list and person. Every
 * method matches the URI against uriMatcher, works through dbHelper (set in onCreate, which must
 * run first), and reads the id from the last path segment on numbered URIs. Every cursor returned
 * by query is registered on listsUri, so writes refresh open views by notifying listsUri along
 * with their own URI. Deleting a list removes its gifts and memberships in the same transaction.
 */
package com.elvedex.android.christmasgifts.content;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.GiftDatabaseHelper;

/**
 * Provides access to the list-related data
 */
public class ListsProvider extends ContentProvider {
	/**
	 * Shared by the uriMatcher patterns and the public Uri constants, so both always use the same
	 * authority.
	 */
	static final String authority="com.elvedex.android.christmasgifts.provider.ListsProvider";
	
	// the private values for the uriMatcher
	private static final int LISTS=100;
	private static final int LIST=110;
	private static final int LISTS_INFO=200;
	private static final int LIST_INFO=210;
	private static final int LIST_PERSONS=300;
	/**
	 * The number after lists/gifts is used by query as a list id, not a person id.
	 */
	private static final int LIST_GIFTS_PER_PERSON=401;
	private static final int LIST_GIFTS=400;
	// uriMatcher
	public static final UriMatcher uriMatcher;

	static {
		
		// NO_MATCH at the root makes unknown URIs fall through to the default branches, which
		// throw IllegalArgumentException.
		uriMatcher=new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(authority, "lists", LISTS);
		uriMatcher.addURI(authority, "lists/#", LIST);
		// UriMatcher's # matches digits only, so lists/info and lists/7 are told apart: the first
		// gives LISTS_INFO, the second LIST.
		uriMatcher.addURI(authority, "lists/info", LISTS_INFO);
		uriMatcher.addURI(authority, "lists/info/#", LIST_INFO);
		uriMatcher.addURI(authority, "lists/persons/#", LIST_PERSONS);
		uriMatcher.addURI(authority, "lists/gifts/#", LIST_GIFTS_PER_PERSON);
		uriMatcher.addURI(authority, "lists/gifts", LIST_GIFTS);
	}

	// the URIs
	public static final Uri listsUri= Uri.parse("content://"+authority+"/lists");
	/**
	 * These three are base URIs: callers append a list id, e.g. personsUri plus "/4" matches
	 * LIST_PERSONS, while the bare personsUri matches no pattern.
	 */
	public static final Uri infoUri= Uri.parse("content://"+authority+"/lists/info");
	public static final Uri personsUri=Uri.parse("content://"+authority+"/lists/persons");
	public static final Uri giftsUri=Uri.parse("content://"+authority+"/lists/gifts");
	// the database helper
	public GiftDatabaseHelper dbHelper;
	
	/**
	 * Used for LISTS_INFO and aliases list_id as _id, as CursorAdapter requires. The counts only
	 * include bought, non-idea gifts not taken by anyone. COUNT gives 0 on no rows but SUM gives
	 * NULL, so spent is null for a list with no such gifts.
	 */
	public static final String[] listsProjection={
		"list_id _id",
		"list_name",
		"(SELECT COUNT(*) FROM persons_in_lists WHERE plist_list_id=list_id) people_count",
		"(SELECT COUNT(gift_paid_price) FROM gifts WHERE gift_list_id=list_id AND gift_bought>=1 AND gift_is_idea=0 AND gift_taken_by IS NULL) gifts_count",
		"(SELECT SUM(gift_paid_price) FROM gifts WHERE gift_list_id=list_id AND gift_bought>=1 AND gift_is_idea=0 AND gift_taken_by IS NULL) spent"
	};
	
	/**
	 * Handles LIST (the list with all its gifts and memberships) and LIST_PERSONS (memberships of
	 * one list). Returns the rows removed from lists or from persons_in_lists.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		
		ContentResolver resolver=getContext().getContentResolver();
		
		int deleted=0;
		
		switch (uriMatcher.match(uri)) {
		// Child rows go first, then the list row, all inside one transaction so they are kept or
		// dropped together.
		case LIST:
			// perform a TRANSACTION
			// delete from gifts WHERE gift_list_id = <list_id>
			// delete from persons_in_lists WHERE plist_list_id = <list_id>
			// here delete the list from 'lists'
			db.beginTransaction();
			String listId=null;
			try {
				listId=uri.getLastPathSegment();
				
				db.delete("gifts",
						"gift_list_id=" + listId, 
						null);
				db.delete("persons_in_lists",
						"plist_list_id=" + listId,
						null);
				
				deleted = db.delete("lists",
						"list_id=" +listId,
						null);
				// Committing only when the lists row was removed means an id with no list rolls
				// back the child deletes too, and no notification is sent.
				if (deleted > 0) {
					db.setTransactionSuccessful();
				}
				
			} catch (Exception e) {
				
			} finally {
				// Runs in finally so the transaction always ends; without setTransactionSuccessful
				// the three deletes are rolled back.
				db.endTransaction();
			}
			
			// Besides the list itself, the membership and info URIs for this id are notified,
			// since their rows or totals changed.
			if (deleted > 0) {
				// only notify if the transaction went smoothly
				resolver.notifyChange(uri, null);
				resolver.notifyChange(listsUri, null);
				// also modified persons :'(
				resolver.notifyChange(Uri.withAppendedPath(personsUri, listId), null);
				// and finally modified lists info 
				resolver.notifyChange(Uri.withAppendedPath(infoUri, listId), null);
			}
					
			break;
		// The caller's selection is put in front of the list condition. For example,
		// lists/persons/4 with "plist_person_id=?" gives "plist_person_id=? AND plist_list_id=4",
		// so only memberships of list 4 can be removed.
		case LIST_PERSONS:
			// delete from persons_in_lists WHERE plist_list_id= :list_id AND <selection>
			deleted=db.delete("persons_in_lists",
					(selection==null ? "" : (selection + " AND ")) + 
					"plist_list_id" + "=" + uri.getLastPathSegment(), 
					selectionArgs);
			if (deleted > 0) {
				
				resolver.notifyChange(uri, null);
			}
			break;
	
		// LISTS, the info URIs and the gift URIs cannot be deleted through here.
		default:
			throw new IllegalArgumentException("Unhandled URI: "+(uri==null ? "NULL" : uri.toString()) );
		}// switch
		
		return deleted;
	}// delete

	/**
	 * No MIME type is reported for any URI.
	 */
	@Override
	public String getType(Uri uri) {
		return null;
	}
	
	/**
	 * LISTS adds a lists row; LIST_PERSONS adds a membership whose columns must all come in
	 * values, as the number in the path is not added to them. Returns the URI with the new row id
	 * appended.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		
		long inserted=0;
		
		switch (uriMatcher.match(uri)) {
		case LISTS:
			// insertOrThrow throws SQLException on failure instead of returning -1.
			inserted=db.insertOrThrow("lists", null, values);
			
			// Only the presence of import_persons counts, not its value. The source is the highest
			// list id other than the new one. For example, with lists 3, 5 and new list 9, the
			// memberships of list 5 are copied to 9.
			if ((inserted>0) && (uri.getQueryParameter("import_persons") != null)) {
				// also import the persons of the most recent other list
				Cursor c=db.query("persons_in_lists", 
						new String[] {"plist_person_id", "plist_person_budget"},
						"plist_list_id=(SELECT MAX(list_id) FROM lists WHERE list_id!="+inserted +")",
						null,
						null,
						null,
						null);
				
				while (c.moveToNext()) {
					ContentValues cv=new ContentValues(3);
					cv.put("plist_list_id", inserted);
					cv.put("plist_person_id", c.getLong(0));
					
					// getFloat would not keep a NULL budget, so it is checked first and copied as
					// NULL.
					if (c.isNull(1)) {
						cv.putNull("plist_person_budget");
					} else {
						cv.put("plist_person_budget", c.getFloat(1));
					}
					
					// insert returns -1 rather than throwing, so a row that fails is skipped and
					// the loop goes on.
					db.insert("persons_in_lists", null, cv);
					
				}
				c.close();
				
			}
			break;
		
		case LIST_PERSONS:
			inserted=db.insertOrThrow("persons_in_lists", null, values);
			break;
			
		default:
			throw new IllegalArgumentException("Unhandled URI: "+(uri==null ? "NULL" : uri.toString()) );
		}
		
		// For lists with new id 12 this gives lists/12, which matches LIST; for lists/persons/4 it
		// gives lists/persons/4/12, which no pattern matches.
		Uri outUri=ContentUris.withAppendedId(uri, inserted);
		
		if (inserted != -1) {
			ContentResolver res=getContext().getContentResolver();
			
			// alert observers the data has changed
			// notify the LIST_X uri
			res.notifyChange(outUri, null);
			// notify the URI used
			res.notifyChange(uri, null);
			// notify in any case the main listing query, 
			// as adding/updatting/deleting anything here
			// will alter what we got
			res.notifyChange(listsUri, null);
			
		}
		
		return outUri;
	}

	/**
	 * dbHelper is set here and used by every other method of this provider.
	 */
	@Override
	public boolean onCreate() {
		dbHelper=new GiftDatabaseHelper(getContext());
		
		return true;
	}

	/**
	 * Every cursor returned is registered on listsUri. For numbered URIs the id is concatenated
	 * into the WHERE clause, and the caller's selection is joined to it with AND.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteDatabase db=dbHelper.getReadableDatabase();
		
		Cursor c=null;
		
		String listId;
		
		switch (uriMatcher.match(uri)) {
		case LISTS:
			// SELECT projection FROM lists WHERE selection...	
				
			c=db.query("lists",
					projection,
					selection, 
					selectionArgs,
					null,
					null, 
					sortOrder);
			
			break;
		// The id condition comes first: lists/7 with "list_name=?" gives "list_id=7 AND
		// list_name=?".
		case LIST:
			listId=uri.getLastPathSegment();
			// return a single entry by id
			// SELECT projection FROM lists WHERE <selection list_id=this> 
			c=db.query("lists",
					projection, 
					"list_id" + "=" + listId + ( selection !=null ? " AND " + selection : ""), 
					selectionArgs,
					null,
					null,
					sortOrder);
			
			break;
		// The caller's projection is ignored and listsProjection is always used.
		case LISTS_INFO:
		
			
			c=db.query("lists",
					listsProjection,
					selection, 
					selectionArgs,
					null,
					null, 
					sortOrder);
			
			break;

		case LIST_INFO:
			listId=uri.getLastPathSegment();
			
			// The caller's projection and sortOrder are ignored. TOTAL gives 0.0 where SUM gives
			// NULL, so budget and estimated_cost are never null, while total_spend can be.
			// estimated_cost takes, for each person, the planned gift cost when there is one,
			// otherwise that person's budget. persons_without_gifts_count counts members with no
			// gifts in the list at all, or with only ideas and no real gift left for them.
			c=db.query("lists",
					// ugly, manually ordered :'(
					new String[] {
						"list_name",
						"list_overall_budget",
						"list_per_person_budget",
						// The money spent on the gifts
						"(SELECT SUM(gift_paid_price) FROM  gifts WHERE gift_list_id=list_id AND gift_bought>0 AND gift_is_idea=0 AND gift_taken_by IS NULL ) total_spend",
						
						"(SELECT TOTAL(budget) FROM view_persons_planned_cost WHERE plist_list_id=list_id ) budget",
						
						// estimated cost
						"(SELECT TOTAL(CASE WHEN total_gifts_cost IS NULL THEN budget ELSE total_gifts_cost END) FROM view_persons_planned_cost WHERE plist_list_id=list_id ) estimated_cost",
						
						"(SELECT COUNT(*) FROM  gifts WHERE gift_list_id=list_id AND gift_bought>0 AND gift_wrapped=0 AND gift_is_idea=0 AND gift_taken_by IS NULL ) gifts_bought_count",
								
						"(SELECT COUNT(*) FROM  gifts WHERE gift_list_id=list_id AND gift_bought>0 AND gift_wrapped=1 AND gift_is_idea=0 AND gift_taken_by IS NULL ) gifts_bought_and_wrapped_count",
								
						"(SELECT COUNT(*) FROM  gifts WHERE gift_list_id=list_id AND gift_is_idea=0 AND gift_taken_by IS NULL ) gifts_count",
								
						"(SELECT COUNT(*) FROM persons_in_lists WHERE plist_list_id=list_id AND (plist_person_id NOT IN (SELECT DISTINCT gift_person_id FROM gifts WHERE gift_list_id=list_id)  OR plist_person_id IN (SELECT gift_person_id FROM gifts WHERE gift_list_id=list_id AND gift_is_idea=1 AND gift_person_id NOT IN (SELECT gift_person_id FROM gifts WHERE gift_list_id=list_id AND gift_is_idea=0 AND gift_taken_by IS NULL) GROUP BY gift_person_id)) ) persons_without_gifts_count"
					},
					"list_id=" +listId + (selection !=null ?(" AND " + selection) : ""), 
					selectionArgs,
					null,
					null,
					null);
			break;

		case LIST_PERSONS:
			listId=uri.getLastPathSegment();
			
			// Inner join of membership, person and list rows for one list, so a membership whose
			// person or list row is missing is left out. With no projection a fixed column set
			// aliased to _id is used; with no sortOrder, rows are sorted by group and then by
			// name.
			c=db.query("persons_in_lists, persons, lists",
					// with the full projection, the alias _id is not created automatically
					projection==null ? 
							new String[] {
								"plist_person_id _id",
								"plist_list_id",
								"plist_person_budget",
								"pers_name",
								"list_per_person_budget",
								// The money spent on their gifts
								"(SELECT SUM(gift_paid_price) FROM  gifts WHERE gift_list_id=plist_list_id AND gift_person_id=plist_person_id AND gift_bought>0 AND gift_is_idea=0 AND gift_taken_by IS NULL ) gifts_cost",
								// The money that will be spent on their gifts
								"(SELECT SUM(gift_paid_price) FROM  gifts WHERE gift_list_id=plist_list_id AND gift_person_id=plist_person_id AND gift_is_idea=0 AND gift_taken_by IS NULL ) gifts_planned_cost",
									
								"(SELECT COUNT(*) FROM  gifts WHERE gift_list_id=plist_list_id AND gift_person_id=plist_person_id AND gift_bought>0 AND gift_is_idea=0 AND gift_taken_by IS NULL ) gifts_bought_count",
								
								"(SELECT COUNT(*) FROM  gifts WHERE gift_list_id=plist_list_id AND gift_person_id=plist_person_id AND (gift_bought>0 AND gift_wrapped=1) AND gift_taken_by IS NULL ) gifts_bought_and_wrapped_count",
								
								"(SELECT COUNT(*) FROM  gifts WHERE gift_list_id=plist_list_id AND gift_person_id=plist_person_id AND gift_is_idea=0 AND gift_taken_by IS NULL ) gifts_count",
									
								"(SELECT COUNT(*) FROM  gifts WHERE gift_list_id=plist_list_id AND gift_person_id=plist_person_id AND gift_is_idea=1 ) ideas_count",
										
								"(SELECT gift_desc FROM  gifts WHERE gift_list_id=plist_list_id AND gift_person_id=plist_person_id AND gift_is_idea=0 AND gift_bought>0 AND gift_taken_by IS NULL ORDER BY gift_id ASC LIMIT 1 ) first_gift_bought",
											
								"(SELECT gift_desc FROM  gifts WHERE gift_list_id=plist_list_id AND gift_person_id=plist_person_id AND gift_is_idea=0 AND gift_bought=0 AND gift_taken_by IS NULL ORDER BY gift_id ASC LIMIT 1 ) first_gift_not_bought",
									
								"(SELECT gift_desc FROM  gifts WHERE gift_list_id=plist_list_id AND gift_person_id=plist_person_id AND gift_is_idea=1 AND gift_taken_by IS NULL ORDER BY gift_id ASC LIMIT 1 ) first_idea",
										
								"pers_group"
							} 
							:
							projection, 
					"plist_list_id=" + listId +
						" AND " + "plist_person_id" + "=" + "pers_id" +
						" AND " + "plist_list_id" + "=" + "list_id" +
						(selection != null ? " AND " + selection : ""),
						
					selectionArgs, 
					null, 
					null, 
					(sortOrder == null) ? 
						"pers_group ASC,pers_name ASC"
						:
						sortOrder);
			break;

		case LIST_GIFTS:
		
			// Inner join of every gift with its list and person; gifts with no matching person row
			// are dropped. The join conditions stay in parentheses after the caller's selection.
			c=db.query("lists, gifts, persons",
					projection,
					(selection != null ? (selection + " AND ") : "")+
					"(" + 
						"list_id" + "=" + "gift_list_id" +
						" AND "+
						"gift_person_id" + "=" + "pers_id" + 
					")", 
					selectionArgs,
					null,
					null,
					sortOrder);
			break;

		case LIST_GIFTS_PER_PERSON:
		
			// Same join as LIST_GIFTS, limited to the list whose id is the last path segment.
			c=db.query("lists, gifts, persons",
					projection,
					(selection != null ? (selection + " AND ") : "")+
					"(" + 
						"list_id" + "=" + uri.getLastPathSegment() +
						" AND " +
						"list_id" + "=" + "gift_list_id" +
						" AND "+
						"gift_person_id" + "=" + "pers_id" + 
					")", 
					selectionArgs,
					null,
					null,
					sortOrder);
			break;
		
		default:
			throw new IllegalArgumentException("Unhandled URI: "+(uri==null ? "NULL" : uri.toString()) );
		}
		
		// the cursor is notified on changes to the lists uri
		if (c != null) {
			// Because every cursor watches listsUri, writes reach these cursors when they notify
			// listsUri, as insert and the list delete do.
			c.setNotificationUri(getContext().getContentResolver(), listsUri);
		}
	    
		return c;
	}// query
	
	
	/**
	 * LIST updates one lists row by id; LIST_PERSONS updates memberships of one list. Returns the
	 * number of rows changed.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		
		ContentResolver resolver=getContext().getContentResolver();
		
		int updated=0;
		
		switch (uriMatcher.match(uri)) {
		case LIST:
			// update lists set values where list_id = <list_id>
			updated=db.update("lists", 
					values, 
					"list_id=" + uri.getLastPathSegment(), 
					null);
			
			if (updated > 0) {
				resolver.notifyChange(uri, null);
				// infoUri is notified without an id, because a list's name or budgets appear in
				// the summaries.
				resolver.notifyChange(infoUri, null);
			}
					
			break;
		case LIST_PERSONS:
			// update persons_in_lists set values WHERE <selection> AND plist_list_id=<list_id>
			updated=db.update("persons_in_lists", 
					values, 
					(selection==null ? "" : (selection + " AND ")) + 
					"plist_list_id" + "=" + uri.getLastPathSegment(),
					selectionArgs);
			
			if (updated > 0) {
				resolver.notifyChange(uri, null);
			}
			break;
	
		default:
			throw new IllegalArgumentException("Unhandled URI: "+(uri==null ? "NULL" : uri.toString()) );
		}// switch
		
		return updated;
	}// update
}
