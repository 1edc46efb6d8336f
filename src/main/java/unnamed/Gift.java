/*
 * Converts between one gift status and the flags stored for it. fromCursor reads the flags from a
 * row. Each constant's fields give the flags to write for a chosen status. The ordinal is both the
 * spinner position and the value fromStatus takes, so the order of the constants is the order of
 * the spinner.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.widget.ArrayAdapter;

import com.elvedex.android.christmasgifts.R;

/**
 * The status of a gift, in the order of the status spinner, and the flags it stores: gift_bought
 * (0 not yet, 1 bought, 2 ordered), gift_is_idea and gift_wrapped. A gift taken by someone else
 * also has its taker in gift_taken_by. Ready stores the flags of Wrapped, bought and wrapped, which
 * read back as Wrapped; an ordered gift reads as Ordered whatever its wrapped flag.
 */
public enum Gift {
    IDEA(0, 1, 0, R.string.Ideas),
    TOBUY(0, 0, 0, R.string.ToBuy),
    ORDERED(2, 0, 0, R.string.Ordered),
    TOWRAP(1, 0, 0, R.string.ToWrap),
    WRAPPED(1, 0, 1, R.string.Wrapped),
    READY(1, 0, 1, R.string.Ready),
    TAKEN(0, 0, 0, R.string.TakenBy);

    public final int bought;
    public final int idea;
    public final int wrapped;
    public final int labelRes;

    Gift(int bought, int idea, int wrapped, int labelRes) {
        this.bought = bought;
        this.idea = idea;
        this.wrapped = wrapped;
        this.labelRes = labelRes;
    }

    /**
     * The index is the ordinal, so 0 gives IDEA and 6 gives TAKEN. Any value outside 0 to 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Gift fromStatus(int status) {
        return values()[status];
    }

    /**
     * Reads the flags by column name, so any projection holding them will do.
     */
    public static Gift fromCursor(Cursor cursor) {
        // gift_taken_by may be missing from the projection, in which case the index is -1 and the
        // check is skipped. When present and non-null it wins over every flag. The other three
        // columns must be present.
        int takenBy = cursor.getColumnIndex("gift_taken_by");
        if (takenBy >= 0 && !cursor.isNull(takenBy)) {
            return TAKEN;
        }
        // The idea flag is checked before bought, so an idea with bought 1 still reads as IDEA.
        if (cursor.getInt(cursor.getColumnIndex("gift_is_idea")) == 1) {
            return IDEA;
        }
        boolean wrapped = cursor.getInt(cursor.getColumnIndex("gift_wrapped")) == 1;
        // Examples: bought 1 with wrapped 1 gives WRAPPED; bought 1 with wrapped 0 gives TOWRAP;
        // bought 2 gives ORDERED whatever wrapped holds; any other value, such as 0, gives TOBUY.
        switch (cursor.getInt(cursor.getColumnIndex("gift_bought"))) {
            case 1:
                return wrapped ? WRAPPED : TOWRAP;
            case 2:
                return ORDERED;
            default:
                return TOBUY;
        }
    }

    /**
     * The choices of the status spinner; their item id is their position.
     */
    public static ArrayAdapter<SpinnerItem> createStatusAdapter(Context context) {
        ArrayAdapter<SpinnerItem> adapter = new ArrayAdapter<SpinnerItem>(context, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (Gift gift : values()) {
            // The item id is the ordinal, so a selected item's id can go straight to fromStatus.
            adapter.add(new SpinnerItem(gift.ordinal(), gift.getLabel(context)));
        }
        return adapter;
    }

    /**
     * The status a tick moves the gift to: ideas are to buy, what is bought or received is to wrap,
     * then wrapped.
     */
    public Gift nextState() {
        switch (this) {
            case IDEA:
                return TOBUY;
            case TOBUY:
            case ORDERED:
                return TOWRAP;
            case TOWRAP:
            case READY:
                return WRAPPED;
            // WRAPPED and TAKEN stay as they are.
            default:
                return this;
        }
    }

    /**
     * Equals the ordinal, which is also the item's position in the adapter from
     * createStatusAdapter.
     */
    public int getStatusPosition() {
        return ordinal();
    }

    public String getLabel(Context context) {
        return context.getString(labelRes);
    }

    public boolean isTakenBy() {
        return this == TAKEN;
    }

    public int getBoughtFlag() {
        return bought;
    }

    public int getIdeaFlag() {
        return idea;
    }

    public int getWrappedFlag() {
        return wrapped;
    }
}
