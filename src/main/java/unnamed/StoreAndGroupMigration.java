/*
 * Adds the store column of gifts and the group column of persons, then defines a view of planned
 * spending per person in each list.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class StoreAndGroupMigration implements DatabaseMigration
{
    @Override
    public void migrate(SQLiteDatabase db, int version)
    {
        DatabaseUtils.addColumnIfMissing(db, "gifts", "gift_store", "TEXT NULL");
        DatabaseUtils.addColumnIfMissing(db, "persons", "pers_group", "TEXT NULL");
        // budget is the person's own budget in the list, or else the list's per-person budget.
        // total_gifts_cost sums the paid prices of that person's gifts in that list that are
        // neither ideas nor taken, and is NULL when there is no such gift.
        DatabaseUtils.createView(db, "view_persons_planned_cost",
                "CREATE VIEW view_persons_planned_cost AS SELECT plist_list_id,plist_person_id,pers_name, " +
                        "(CASE WHEN plist_person_budget IS NULL THEN list_per_person_budget ELSE plist_person_budget END) AS budget, " +
                        "(SELECT SUM(gift_paid_price) FROM gifts WHERE gift_list_id=plist_list_id AND gift_person_id=plist_person_id AND " +
                        "gift_is_idea=0 AND gift_taken_by IS NULL LIMIT 1) AS total_gifts_cost FROM persons_in_lists,persons,lists WHERE " +
                        "plist_list_id=list_id AND plist_person_id=pers_id ORDER BY plist_list_id");
    }
}
