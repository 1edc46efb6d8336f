/*
 * Shows one gift from the gifts content provider in a dialog. onCreate reads the gift id that
 * newInstance stored in the arguments and dismisses at once when the id is 0. onCreateView queries
 * that row, fills the views through bindCursor and wires the buttons, and each spinner selection
 * writes the chosen status straight back through updateStatus. isAssigned, set from the row,
 * shifts spinner positions by two both when status is read and when it is written, so bindCursor
 * and updateStatus must keep the same offset. The edit and assign buttons open the app's gift
 * editor through its access manager and then close the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.GiftsProvider;

import cw.BitmapImageView;
import cw.CTextView;
import cw.CurrencyTextView;

import java.io.File;

public class GiftViewDialogFragment extends BaseDialogFragment {
    public ChristmasGiftsApp app;
    /**
     * True when the row's inclo_gift_id column is not null. It decides whether the spinner drops
     * its first two statuses, and with them the offset of two between spinner position and status.
     */
    public boolean isAssigned;
    public BitmapImageView picture;
    public CurrencyTextView price;
    public CTextView description;
    public CTextView takenBy;
    public CTextView notes;
    public CTextView store;
    /**
     * The row id taken from the arguments; 0 means there is no gift and makes onCreate dismiss the
     * dialog.
     */
    public long giftId;
    public Spinner status;
    public ContentResolver resolver;

    public GiftViewDialogFragment() {
        super();
    }

    /**
     * These static accessors let the anonymous listeners in onCreateView reach the fragment's
     * state and updateStatus.
     */
    public static void triggerUpdate(GiftViewDialogFragment fragment) {
        fragment.updateStatus();
    }

    public static long getGiftId(GiftViewDialogFragment fragment) {
        return fragment.giftId;
    }

    public static ChristmasGiftsApp getApp(GiftViewDialogFragment fragment) {
        return fragment.app;
    }

    public static boolean getIsAssigned(GiftViewDialogFragment fragment) {
        return fragment.isAssigned;
    }

    public static CTextView getDescription(GiftViewDialogFragment fragment) {
        return fragment.description;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an attached activity here for the resolver and the application cast.
        this.resolver = this.getActivity().getContentResolver();
        this.app = ((ChristmasGiftsApp)this.getActivity().getApplicationContext());
        this.giftId = 0L;
        this.isAssigned = false;
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            // A missing key also gives 0, so a fragment with no arguments and one with no id both
            // lead to the dismissal below.
            this.giftId = arguments.getLong("giftId", 0L);
        }

        if(this.giftId == 0L) {
            this.dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds an untitled AlertDialog with no message or buttons of its own.
        return new AlertDialog.Builder(this.getActivity()).setTitle(null).create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.gift_view, container, false);
        // Queries the single row at giftsUri/giftId. If there is no such row, for example because
        // the gift was deleted, the cursor is closed, the dialog is dismissed and the bare layout
        // is returned without binding.
        Cursor cursor = this.resolver.query(ContentUris.withAppendedId(GiftsProvider.giftsUri, this.giftId), null, null, null, null);
        if(!cursor.moveToFirst()) {
            cursor.close();
            this.dismiss();
            return layout;
        }

        this.isAssigned = !cursor.isNull(cursor.getColumnIndex("inclo_gift_id"));
        this.picture = (BitmapImageView) layout.findViewById(R.id.giftPic);
        this.store = (CTextView) layout.findViewById(R.id.giftStore);
        // This placeholder store text is set before binding, and bindCursor sets the store text
        // again from the row.
        this.store.setText(R.string.NoStoreDefined);
        this.description = (CTextView) layout.findViewById(R.id.giftDesc);
        this.price = (CurrencyTextView) layout.findViewById(R.id.giftPrice);
        this.price.setCurrency(this.app.getCurrency());
        this.takenBy = (CTextView) layout.findViewById(R.id.giftTakenBy);
        this.status = (Spinner) layout.findViewById(R.id.giftStatus);
        ArrayAdapter adapter = Gift.createStatusAdapter(this.getActivity());
        // Drops the status at position 6 for every gift, so the spinner never offers it.
        adapter.remove(adapter.getItem(6));
        if(this.isAssigned) {
            // Position 1 is removed before position 0, so the second removal still hits the first
            // item of the original list. Afterwards spinner position p stands for status p + 2;
            // for example, position 0 is status 2.
            adapter.remove(adapter.getItem(1));
            adapter.remove(adapter.getItem(0));
        }

        this.status.setAdapter(adapter);
        // There is no save button: each selection the spinner reports is written straight to the
        // provider.
        this.status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GiftViewDialogFragment.triggerUpdate(GiftViewDialogFragment.this);
            }
        }
);
        this.notes = (CTextView) layout.findViewById(R.id.giftNotes);
        // Binding must run before the cursor is closed, because bindCursor reads its columns from
        // it.
        this.bindCursor(cursor);
        cursor.close();
        // The assign button works only for assigned gifts; otherwise it is hidden.
        if(this.isAssigned) {
            ((Button) layout.findViewById(R.id.actionAssign)).setOnClickListener(new View.OnClickListener() {
                // Passes false and true as the last two arguments to the editor, where the Edit
                // button passes isAssigned and false.
                @Override
                public void onClick(View view) {
                    // The editor opens over the host activity.
                    GiftViewDialogFragment.getApp(GiftViewDialogFragment.this).getAccessManager().showGiftEditor(GiftViewDialogFragment.this.getActivity(), GiftViewDialogFragment.getGiftId(GiftViewDialogFragment.this), 0L, 0L, false, true);
                    GiftViewDialogFragment.this.dismiss();
                }
            }
);
        }
        else {
            ((Button) layout.findViewById(R.id.actionAssign)).setVisibility(View.GONE);
        }

        ((Button) layout.findViewById(R.id.actionEdit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same editor call as Assign, but with isAssigned and false as the last two
                // arguments; the dialog then closes.
                GiftViewDialogFragment.getApp(GiftViewDialogFragment.this).getAccessManager().showGiftEditor(GiftViewDialogFragment.this.getActivity(), GiftViewDialogFragment.getGiftId(GiftViewDialogFragment.this), 0L, 0L, GiftViewDialogFragment.getIsAssigned(GiftViewDialogFragment.this), false);
                GiftViewDialogFragment.this.dismiss();
            }
        }
);
        ((Button) layout.findViewById(R.id.actionCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GiftViewDialogFragment.this.dismiss();
            }
        }
);
        ((ImageButton) layout.findViewById(R.id.searchOnWebButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a shopping search URL from the current description text. Uri.encode
                // percent-encodes that text, so "red scarf" becomes q=red%20scarf.
                String url = "https://www.google.com/search?tbm=shop&tbs=vw:g&q=" + Uri.encode(GiftViewDialogFragment.getDescription(GiftViewDialogFragment.this).getText().toString());
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    GiftViewDialogFragment.this.startActivity(intent);
                }
                catch(ActivityNotFoundException e) {
                    // No app can open the search page
                }
            }
        }
);
        return layout;
    }

    /**
     * Puts the id in the arguments Bundle, which the fragment framework keeps across recreation
     * and onCreate reads back.
     */
    public static GiftViewDialogFragment newInstance(long giftId) {
        GiftViewDialogFragment fragment = new GiftViewDialogFragment();
        Bundle arguments = new Bundle(1);
        arguments.putLong("giftId", giftId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Maps the spinner choice to a Gift status and writes the gift id and that status's bought,
     * idea and wrapped flags to the row at giftsUri/giftId.
     */
    public final void updateStatus() {
        Gift gift;
        ContentValues values = new ContentValues();
        values.put("gift_id", Long.valueOf(this.giftId));
        // Assigned gifts have the first two statuses removed from the spinner
        if(this.isAssigned) {
            // The selected item id is used as a spinner position here. For an assigned gift,
            // position 1 becomes status 3.
            gift = Gift.fromStatus(((int)this.status.getSelectedItemId()) + 2);
        }
        else {
            gift = Gift.fromStatus(((int)this.status.getSelectedItemId()));
        }

        AppLog.debug("GiftViewDialogFragment", "  > new status " + gift.getLabel(this.getActivity()));
        values.put("gift_bought", Integer.valueOf(gift.getBoughtFlag()));
        values.put("gift_is_idea", Integer.valueOf(gift.getIdeaFlag()));
        values.put("gift_wrapped", Integer.valueOf(gift.getWrappedFlag()));
        // Uri.withAppendedPath with the id as a string gives the same item URI that onCreateView
        // builds with ContentUris.withAppendedId.
        int updated = this.getActivity().getContentResolver().update(Uri.withAppendedPath(GiftsProvider.giftsUri, String.valueOf(this.giftId)), values, null, null);
        AppLog.debug("GiftViewDialogFragment", "  > result " + updated);
        // When no row changed, the failure is only logged, and the spinner keeps the new choice.
        if(updated == 0) {
            AppLog.error("GiftViewDialogFragment", "Unable to update gift status " + values.toString());
        }
        else {
            AppLog.debug("GiftViewDialogFragment", "Gift status updated ! YYYeeeessss");
        }
    }

    /**
     * Fills the views from the cursor's current row, so the cursor must already be positioned, as
     * onCreateView does with moveToFirst.
     */
    public final void bindCursor(Cursor cursor) {
        String photoFilename = cursor.getString(cursor.getColumnIndex("gift_photo_filename"));
        // The photo is loaded from the gifts directory only when the row stores a filename.
        if(photoFilename != null) {
            this.picture.loadFile(new File(AppHelper.getGiftsDirectory(this.getActivity()), photoFilename));
        }

        this.description.setText(cursor.getString(cursor.getColumnIndex("gift_desc")));
        String storeName = cursor.getString(cursor.getColumnIndex("gift_store"));
        if(storeName != null) {
            this.store.setText(storeName);
        }
        else {
            this.store.setText(R.string.NoStoreDefined);
        }

        this.price.setValue(cursor.getFloat(cursor.getColumnIndex("gift_paid_price")));
        Gift gift = Gift.fromCursor(cursor);
        String taker = cursor.getString(cursor.getColumnIndex("gift_taken_by"));
        if(taker != null) {
            // The "taken by" label is coloured grey and the taker's name follows it.
            SpannableStringBuilder builder = new SpannableStringBuilder(this.getString(R.string.TakenBy));
            ForegroundColorSpan span = new ForegroundColorSpan(this.getResources().getColor(R.color.grey));
            // Exclusive at both ends, so the appended name does not take the grey colour.
            builder.setSpan(span, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" " + taker);
            this.takenBy.setText(builder);
            // A taken gift shows who took it and hides and disables the status spinner.
            this.takenBy.setVisibility(View.VISIBLE);
            this.status.setVisibility(View.GONE);
            this.status.setEnabled(false);
        }
        else {
            this.takenBy.setVisibility(View.GONE);
            this.status.setVisibility(View.VISIBLE);
            this.status.setEnabled(true);
        }

        if(this.isAssigned) {
            // This mirrors updateStatus: for an assigned gift, stored position 4 selects spinner
            // row 2.
            this.status.setSelection(gift.getStatusPosition() - 2);
        }
        else {
            this.status.setSelection(gift.getStatusPosition());
        }

        String note = cursor.getString(cursor.getColumnIndex("gift_note"));
        this.notes.setText(note);
    }
}
