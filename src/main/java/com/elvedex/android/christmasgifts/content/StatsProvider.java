/*
 * Exposes read-only gift statistics through a content provider. The static uriMatcher maps each
 * supported URI to a code, and query switches on that code. Each case runs one aggregate SQL query
 * over the gifts, lists and persons tables, using one of the fixed projections declared above it.
 * query always uses its own projection and ignores the one it is passed. dbHelper is created in
 * onCreate, and every query reads through it. Every returned cursor is registered for change
 * notifications on the URI that produced it.
 */
package com.elvedex.android.christmasgifts.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.GiftDatabaseHelper;

public class StatsProvider extends ContentProvider {

	/**
	 * Filled once by the static block below. A URI that matches no pattern yields NO_MATCH and
	 * reaches the default branch of query, which throws.
	 */
	public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	
	public static final int MATCHCODE_SUBSTATS_OVERALL_TOTALS = 101;
	public static final int MATCHCODE_SUBSTATS_OVERALL_COUNTS = 102;
	public static final int MATCHCODE_SUBSTATS_OVERALL_GIFTS_PER_PERSON = 103;
	public static final int MATCHCODE_SUBSTATS_OVERALL_AVERAGE_PRICE = 104;
	
	public static final Uri overallTotalsUri = Uri
			.parse("content://com.elvedex.android.christmasgifts.provider.StatsProvider/stats/overall1");
	public static final Uri overallCountsUri = Uri
			.parse("content://com.elvedex.android.christmasgifts.provider.StatsProvider/stats/overall2");
	public static final Uri overallGiftsPerPersonUri = Uri
			.parse("content://com.elvedex.android.christmasgifts.provider.StatsProvider/stats/overall3");
	public static final Uri overallAveragePriceUri = Uri
			.parse("content://com.elvedex.android.christmasgifts.provider.StatsProvider/stats/overall4");
	/**
	 * Carries no list id, so on its own it does not match the pattern stats/currentlist/#. A
	 * caller must append a numeric id, for example .../currentlist/3, before querying.
	 */
	public static final Uri currentListUri = Uri
			.parse("content://com.elvedex.android.christmasgifts.provider.StatsProvider/stats/currentlist");
	
	public static final Uri peopleUri = Uri
			.parse("content://com.elvedex.android.christmasgifts.provider.StatsProvider/stats/people1");
	
	public static final Uri groupUri = Uri
			.parse("content://com.elvedex.android.christmasgifts.provider.StatsProvider/stats/group1");
	
	public static final Uri storeUri = Uri
			.parse("content://com.elvedex.android.christmasgifts.provider.StatsProvider/stats/store");
	
	private static final int MATCHCODE_PEOPLE = 301;
	
	private static final int MATCHCODE_GROUP = 401;
	
	private static final int MATCHCODE_STORE = 501;
	
	private static final int MATCHCODE_CURRENTLIST = 200;
	
	/**
	 * Gives one row per group value. TOTAL yields 0.0 rather than NULL when no price is set, and
	 * count counts gifts, not people.
	 */
	public static final String[] groupProjection;
	static {
		// Total by group
		groupProjection = new String[] { "pers_group",
				"TOTAL(gift_paid_price) total",
				"COUNT(gift_id) count", };
	}
	
	public static final String[] personProjection;
	static {
		// Total & count per person
		personProjection = new String[] { "pers_name",
				"TOTAL(gift_paid_price) total",
				"COUNT(gift_id) count", };
	}
	
	public static final String[] storeProjection;
	static {
		// Total by store
		storeProjection = new String[] { "gift_store",
				"TOTAL(gift_paid_price) total", };
	}
	
	/**
	 * Each subquery is correlated on the outer list_id, so one lists row gives all six figures.
	 * The buckets are purchased (gift_bought>=1), to buy (not bought, not an idea, not taken) and
	 * ideas (not bought, an idea, not taken). A gift that is unbought but has gift_taken_by set
	 * falls into none of them.
	 */
	public static final String[] listOverallProjection;
	static {
		// Overall for a single list
		listOverallProjection = new String[] { "list_name",
				"list_overall_budget", "(SELECT COUNT(*) FROM gifts WHERE gift_list_id=list_id AND gift_bought>=1) nbPurchased",
				"(SELECT TOTAL(gift_paid_price) FROM gifts WHERE gift_list_id=list_id AND gift_bought>=1) totalPurchased",
				"(SELECT COUNT(*) FROM gifts WHERE gift_list_id=list_id AND gift_bought=0 AND gift_is_idea=0 AND gift_taken_by IS NULL) nbToBuy",
				"(SELECT TOTAL(gift_paid_price) FROM gifts WHERE gift_list_id=list_id AND gift_bought=0 AND gift_is_idea=0 AND gift_taken_by IS NULL) totalToBuy",
				"(SELECT COUNT(*) FROM gifts WHERE gift_list_id=list_id AND gift_bought=0 AND gift_is_idea=1 AND gift_taken_by IS NULL) nbIdeas",
				"(SELECT TOTAL(gift_paid_price) FROM gifts WHERE gift_list_id=list_id AND gift_bought=0 AND gift_is_idea=1 AND gift_taken_by IS NULL) totalIdeas", };
	}
	
	/**
	 * AVG skips NULL prices and returns NULL when a list has no priced gift.
	 */
	public static final String[] listAvgPriceProjection;
	static {
		// Average gift price by list
		listAvgPriceProjection = new String[] { "list_name",
				"(AVG(gift_paid_price)) avg_gift_price", };
	}
	
	/**
	 * The count column has no alias, so a cursor exposes it under the name COUNT(gift_id) or at
	 * index 1.
	 */
	public static final String[] listCountProjection;
	static {
		// Count by list
		listCountProjection = new String[] { "list_name",
				"COUNT(gift_id)" };
	}

	public static final String[] listTotalProjection;
	static {
		// Total by list
		listTotalProjection = new String[] { "list_name",
				"TOTAL(gift_paid_price) total" };
	}
	
	/**
	 * gifts_count_per_person averages the count of gift_bought=1 gifts per person, over persons
	 * who have at least one. cost_per_person divides the total paid for bought gifts by the number
	 * of distinct persons with any gift in the list. Example: A has bought gifts at 10 and 20 and
	 * B has one unbought gift, giving 2 gifts per person and 30.0 / 2 = 15.0. With no gifts the
	 * divisor is 0, and SQLite yields NULL.
	 */
	public static final String[] listPerPersonProjection;
	static {
		// Avg gift count and cost per person
		listPerPersonProjection = new String[] { "list_name",
				"( SELECT AVG(gifts_count) FROM (SELECT COUNT(gift_id) gifts_count FROM gifts WHERE gift_list_id=list_id AND gift_bought=1 GROUP BY gift_person_id) ) gifts_count_per_person",
				"( SELECT ( (SELECT TOTAL(gift_paid_price) FROM gifts WHERE gift_list_id=list_id AND gift_bought=1 AND gift_paid_price NOT NULL ) / (SELECT COUNT(DISTINCT gift_person_id) FROM gifts WHERE gift_list_id=list_id) ) ) cost_per_person" 
			};
	}
	
	/**
	 * Builds URI matcher
	 */
	static {
		uriMatcher.addURI(
				"com.elvedex.android.christmasgifts.provider.StatsProvider",
				"stats/overall1",
				MATCHCODE_SUBSTATS_OVERALL_TOTALS);
		uriMatcher.addURI(
			"com.elvedex.android.christmasgifts.provider.StatsProvider",
			"stats/overall2",
			MATCHCODE_SUBSTATS_OVERALL_COUNTS);
		uriMatcher.addURI(
			"com.elvedex.android.christmasgifts.provider.StatsProvider",
			"stats/overall3",
			MATCHCODE_SUBSTATS_OVERALL_GIFTS_PER_PERSON);
		uriMatcher.addURI(
			"com.elvedex.android.christmasgifts.provider.StatsProvider",
			"stats/overall4",
			MATCHCODE_SUBSTATS_OVERALL_AVERAGE_PRICE);
		
		uriMatcher.addURI(
				"com.elvedex.android.christmasgifts.provider.StatsProvider",
				"stats/people1",
				MATCHCODE_PEOPLE);
		
		uriMatcher.addURI(
				"com.elvedex.android.christmasgifts.provider.StatsProvider",
				"stats/group1",
				MATCHCODE_GROUP);
		
		uriMatcher.addURI(
				"com.elvedex.android.christmasgifts.provider.StatsProvider",
				"stats/store",
				MATCHCODE_STORE);
		
		uriMatcher.addURI(
				"com.elvedex.android.christmasgifts.provider.StatsProvider",
				"stats/currentlist/#",
				MATCHCODE_CURRENTLIST);
	}

	/**
	 * Created in onCreate; each query opens a readable database from it.
	 */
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
		
		switch (match) {
		// Gives the paid total per list, over bought gifts whose person id is not 0. The caller's
		// selection and sortOrder are not used. The LEFT JOIN keeps gifts whose list row is
		// missing, with list_name NULL.
		case MATCHCODE_SUBSTATS_OVERALL_TOTALS:
			/*
			SELECT list_name,TOTAL(gift_paid_price) 
			FROM gifts 
			LEFT JOIN lists ON list_id=gift_list_id 
			WHERE gift_bought=1 AND gift_person_id!=0 
			GROUP BY gift_list_id 
			ORDER BY gift_list_id ASC
			*/
			cursor = db.query("gifts LEFT JOIN lists ON list_id=gift_list_id", listTotalProjection,
					"gift_bought=1 AND gift_person_id!=0", selectionArgs, "gift_list_id", null,
					"gift_list_id ASC");
			break;

		// Uses the same filter and grouping as the totals case but counts gifts instead. Both
		// cases order by list id, so their rows line up list by list.
		case MATCHCODE_SUBSTATS_OVERALL_COUNTS:
			/*
			SELECT list_name,COUNT(gift_id) 
			FROM gifts 
			LEFT JOIN lists ON list_id=gift_list_id 
			WHERE gift_bought=1 AND gift_person_id!=0 
			GROUP BY gift_list_id 
			ORDER BY list_id ASC
			*/
			cursor = db.query("gifts LEFT JOIN lists ON list_id=gift_list_id", listCountProjection,
					"gift_bought=1 AND gift_person_id!=0", selectionArgs, "gift_list_id", null,
					"list_id ASC");
			break;
			
		// Reads from lists alone, so the caller's selection must refer to lists columns. It yields
		// one row per matching list, including lists with no gifts, and ignores sortOrder.
		case MATCHCODE_SUBSTATS_OVERALL_GIFTS_PER_PERSON:
			cursor = db.query(
					"lists", 
					listPerPersonProjection,
					selection,
					selectionArgs,
					null,
					null,
					"list_id ASC");
			break;
			
		case MATCHCODE_SUBSTATS_OVERALL_AVERAGE_PRICE:
			// The join condition is appended after the caller's selection, so a null selection
			// leaves just gift_list_id=list_id. As an inner join, it gives no row for a list
			// without gifts.
			selection = (selection != null ? selection + " AND " : "") + "gift_list_id=list_id";
			cursor = db.query("gifts,lists", listAvgPriceProjection,
					selection, selectionArgs, "gift_list_id",
					null, "list_id ASC");
			break;
					
		case MATCHCODE_CURRENTLIST:
			// The list id is the last path segment, so .../currentlist/3 gives the single row of
			// list 3, or an empty cursor if that list does not exist. selectionArgs are not
			// passed.
			cursor = db.query(
					"lists", 
					listOverallProjection, 
					"list_id=" + uri.getLastPathSegment(), 
					null, 
					null, 
					null,
					null);
			break;
			
		case MATCHCODE_PEOPLE:
			// Counts gifts with gift_bought of 1 or 2, per person. The caller's selection comes
			// first, and its placeholders bind to selectionArgs.
			String groupSelection = (selection != null ? selection + " AND " : "")
					+ "gift_person_id=pers_id AND (gift_bought>=1 AND gift_bought<=2)";
			
			cursor = db.query("gifts,persons",
					personProjection, groupSelection, selectionArgs,
					"gift_person_id", null, sortOrder);
			break;
			
		case MATCHCODE_GROUP:
			// Narrower than the people case: it counts only gift_bought=1, grouped by pers_group.
			// It reuses the variable declared in the people case, which is legal because both
			// cases share the switch block, so moving that declaration would break this case.
			groupSelection = (selection != null ? selection + " AND " : "")
					+ "gift_person_id=pers_id AND gift_bought=1";
					cursor = db.query("gifts,persons",
					groupProjection, groupSelection, selectionArgs,
					"pers_group", null, sortOrder);
			break;
			
		case MATCHCODE_STORE:

			// The caller's selection is appended last here. The fixed part has no placeholders, so
			// selectionArgs still bind to the caller's in order. Gifts with a null or empty store,
			// or with person id 0, are left out.
			selection =
			"gift_list_id=list_id AND (gift_store NOT NULL AND gift_store!='') AND " +
			"(gift_bought>=1 AND gift_bought<=2) AND gift_person_id!=0" + ((selection != null) ? " AND " + selection : "");

			cursor = db.query("lists,gifts",
					storeProjection, selection, selectionArgs, "gift_store", null
					, sortOrder);
			break;

		default:
			// Also reached for currentListUri when no id has been appended.
			throw new IllegalArgumentException("Unhandled URI: "
					+ (uri != null ? uri.toString() : "NULL"));
		}

		// A notifyChange on this exact URI lets observers of the cursor reload it.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	/**
	 * Statistics are read-only: insert, delete and update change nothing and return null or 0, and
	 * getType reports no MIME type.
	 */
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
