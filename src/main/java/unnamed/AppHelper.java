/*
 * Static helpers for a gift-list app. They prepare the on-disk photo directory, query and delete
 * lists and gifts through content providers, create photo files, and style and fill MPAndroidChart
 * bar and pie charts from cursors. getGiftsDirectory works out the directory path once and caches
 * it in a shared static field, which ensureNoMediaDirectory, deleteGift and createPhotoFile all
 * use. The two populate methods read rows from the cursor's current position and cap the entry
 * count. They then apply the matching style method, set the data and redraw.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.GiftsProvider;
import com.elvedex.android.christmasgifts.content.ListsProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppHelper {
    /**
     * Null until getGiftsDirectory first runs. After that, every later call reuses it.
     */
    public static String giftsDirectory = null;
    public static int primaryColor = Color.parseColor("#FAC70E");
    /**
     * Assigned in the static initializer below.
     */
    public static int secondaryColor;

    static {
        Color.parseColor("#FA520F");
        secondaryColor = Color.parseColor("#FB7D4B");
        Color.parseColor("#B8FA0F");
        Color.parseColor("#FA0F42");
        Color.parseColor("#FDA887");
    }

    public AppHelper() {
    }

    /**
     * Picks one of four gift drawables with equal odds. Math.random()*4 lies in [0,4), so n is 1
     * to 4. For example, 0.6*4 = 2.4 gives n = 3 and the white icon, and n = 4 falls through to
     * green.
     */
    public static int randomGiftIcon() {
        int n = (int)(Math.random() * 4.0) + 1;
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    return R.drawable.ic_gift_green;
                }
                return R.drawable.ic_gift_white;
            }
            return R.drawable.ic_gift_yellow;
        }
        return R.drawable.ic_gift_blue;
    }

    /**
     * Creates the gifts directory if needed and puts an empty .nomedia file in it. Returns false
     * when the path is null, when the directory cannot be made, or when createNewFile returns
     * false. Returns true when the file already exists, and also after a logged IOException.
     */
    public static boolean ensureNoMediaDirectory(Context context) {
        String path = AppHelper.getGiftsDirectory(context);
        if (path == null) {
            return false;
        }
        File directory = new File(path);
        if (!directory.exists() && !directory.mkdirs()) {
            return false;
        }
        File noMediaFile = new File(directory, ".nomedia");
        if (!noMediaFile.exists()) {
            try {
                return noMediaFile.createNewFile();
            }
            catch (IOException e) {
                AppLog.error("AppHelper", "", e);
            }
        }
        return true;
    }

    /**
     * Prefers the app-specific external pictures directory. When that is null, it builds the
     * Android/data/<package>/ path under the external storage root by hand. Either way "//gifts//"
     * is appended and the result is cached, so later calls ignore their context argument.
     */
    public static String getGiftsDirectory(Context context) {
        if (giftsDirectory == null) {
            File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            giftsDirectory = (file == null ? Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + context.getPackageName() + "/" : file.getAbsolutePath()) + "//gifts//";
        }
        return giftsDirectory;
    }

    /**
     * Queries lists newest id first, passing column 0 and column 1 (id and name) to CursorChoices
     * together with the AllLists string. The cursor is closed only after the choices are built.
     */
    public static CursorChoices queryAllLists(Context context) {
        Cursor cursor = context.getContentResolver().query(ListsProvider.listsUri, new String[]{"list_id", "list_name"}, null, null, "list_id DESC");
        CursorChoices choices = CursorChoices.fromCursor(context, cursor, 0, 1, -1, false, context.getString(R.string.AllLists));
        cursor.close();
        return choices;
    }

    /**
     * Counts all lists first and warns with a toast when exactly one remains. Otherwise a
     * cancelable dialog asks for confirmation. The delete by appended id runs later in the click
     * listener, after this method has returned and closed the count cursor.
     */
    public static void confirmDeleteList(Context context, final long listId) {
        final ContentResolver contentResolver = context.getContentResolver();
        // COUNT(*) gives a single row. If the cursor were empty, moveToNext fails and the dialog
        // path is taken.
        Cursor cursor = contentResolver.query(ListsProvider.listsUri, new String[]{"COUNT(*)"}, null, null, null);
        // The last remaining list cannot be deleted.
        if (cursor.moveToNext() && cursor.getInt(0) == 1) {
            Toast.makeText(context, R.string.OneListNeededMsg, Toast.LENGTH_LONG).show();
        } else {
            DialogHelper.createCancelableDialog(context, R.string.ConfirmDeleteListMsg, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Any other button leaves the list untouched.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        contentResolver.delete(ContentUris.withAppendedId(ListsProvider.listsUri, listId), null, null);
                    }
                }
            }).show();
        }
        cursor.close();
    }

    /**
     * Reads the photo filename before deleting the row, because afterwards the row is gone.
     * Returns true only when the provider reports at least one deleted row. Only then is the photo
     * file removed, if a filename was stored, and the result of File.delete is ignored.
     */
    public static boolean deleteGift(Context context, ContentResolver contentResolver, long giftId) {
        AppLog.debug("AppHelper", "Delete gift with id " + giftId);
        Uri uri = ContentUris.withAppendedId(GiftsProvider.giftsUri, giftId);
        String filename = null;
        Cursor cursor = contentResolver.query(uri, new String[]{"gift_photo_filename"}, null, null, null);
        if (cursor.moveToNext()) {
            filename = cursor.getString(0);
            AppLog.debug("AppHelper", "Photo filename : " + (filename == null ? "NULL" : filename));
        }
        cursor.close();
        if (contentResolver.delete(uri, null, null) > 0) {
            if (filename != null) {
                new File(AppHelper.getGiftsDirectory(context), filename).delete();
            }
            return true;
        }
        return false;
    }

    public static File createPhotoFile(Context context) {
        // The yyyyMMdd_HHmmss timestamp is only a prefix. createTempFile inserts a random part
        // before ".jpg", so two photos taken in the same second still get distinct names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File directory = new File(AppHelper.getGiftsDirectory(context));
        try {
            // On IOException, for example when the directory does not exist, the error is logged
            // and the caller gets null. ensureNoMediaDirectory is the method that creates the
            // directory.
            return File.createTempFile(timeStamp, ".jpg", directory);
        }
        catch (IOException e) {
            AppLog.error("AppHelper", "", e);
            return null;
        }
    }

    /**
     * Shows a hole with slices drawn under it and hides entry labels while drawing values. Puts a
     * horizontal square-form legend above left. Gives five slice colors, which MPAndroidChart
     * cycles through when there are more slices.
     */
    public static void stylePieChart(PieChart pieChart, PieDataSet dataSet, PieData data, Context context) {
        TextStyler textStyler = new TextStyler(context);
        Resources resources = context.getResources();
        pieChart.setDescription(null);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setDrawEntryLabels(false);
        pieChart.setEntryLabelColor(resources.getColor(R.color.white));
        pieChart.setEntryLabelTextSize(15.0f);
        pieChart.setEntryLabelTypeface(textStyler.getTypeface(7));
        pieChart.setDrawSlicesUnderHole(true);
        pieChart.getLegend().setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        pieChart.getLegend().setEnabled(true);
        pieChart.getLegend().setForm(Legend.LegendForm.SQUARE);
        pieChart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
        pieChart.getLegend().setTypeface(textStyler.getTypeface(7));
        dataSet.setSliceSpace(1.0f);
        dataSet.setColors(resources.getColor(R.color.cg_color_red), resources.getColor(R.color.cg_color_green), resources.getColor(R.color.cg_color_yellow), resources.getColor(R.color.cg_color_blue), resources.getColor(R.color.cg_color_green3));
        data.setValueTypeface(textStyler.getTypeface(7));
        data.setValueTextColor(resources.getColor(R.color.black));
        data.setDrawValues(true);
        data.setHighlightEnabled(false);
        data.setValueTextSize(16.0f);
    }

    /**
     * Strips the chart down to bars and bottom x-axis labels, with no description, legend, grid or
     * y-axes. Granularity keeps labels on whole x values, which the formatter in populateBarChart
     * maps to label indexes. Labels are rotated 20 degrees.
     */
    public static void styleBarChart(BarChart barChart, BarDataSet barDataSet, BarData barData, Context context) {
        TextStyler textStyler = new TextStyler(context);
        Resources resources = context.getResources();
        barChart.setDrawValueAboveBar(true);
        barChart.setFitBars(true);
        barChart.setDescription(null);
        barChart.setDrawGridBackground(false);
        barChart.setGridBackgroundColor(resources.getColor(android.R.color.transparent));
        barChart.getLegend().setEnabled(false);
        barChart.getAxisLeft().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getXAxis().setDrawGridLines(false);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChart.getXAxis().setGranularityEnabled(true);
        barChart.getXAxis().setLabelRotationAngle(20.0f);
        barChart.getXAxis().setDrawLabels(true);
        barChart.getXAxis().setTextSize(12.0f);
        barChart.getXAxis().setTypeface(textStyler.getTypeface(7));
        barChart.getXAxis().setDrawAxisLine(false);
        AppHelper.styleBarDataSet(barDataSet, resources, textStyler);
        // A width of 0.9 x units leaves a 0.1 gap between bars placed at consecutive integer x
        // values.
        barData.setBarWidth(0.9f);
        barData.setDrawValues(true);
        barData.setHighlightEnabled(false);
        barData.setValueTextSize(12.0f);
    }

    /**
     * Sets the bar color plus the value-label color and font. styleBarChart also calls this.
     */
    public static void styleBarDataSet(BarDataSet barDataSet, Resources resources, TextStyler textStyler) {
        barDataSet.setColor(resources.getColor(R.color.cg_color_light_red));
        barDataSet.setValueTextColor(resources.getColor(R.color.cg_color_yellow));
        barDataSet.setValueTypeface(textStyler.getTypeface(7));
    }

    /**
     * Returns without drawing when the cursor is null.
     */
    public static void populateBarChart(Context context, BarChart barChart, Cursor cursor, int labelColumn, int valueColumn, int maxBars) {
        if (cursor == null) {
            return;
        }
        // Caps the bar count at the row count, so setLabelCount below never asks for more labels
        // than rows. For example, 3 rows with maxBars 10 gives 3.
        if (cursor.getCount() < maxBars) {
            maxBars = cursor.getCount();
        }
        List<BarEntry> entries = new ArrayList<BarEntry>();
        final ArrayList<String> labels = new ArrayList<String>();
        float maxValue = 0.0f;
        // Stops once a row's absolute position reaches maxBars, so a cursor starting at position
        // -1 yields rows 0 to maxBars-1. Each bar's x is its row position, which is also its index
        // in labels.
        while (cursor.moveToNext() && cursor.getPosition() < maxBars) {
            float value = cursor.getFloat(valueColumn);
            if (value > maxValue) {
                maxValue = value;
            }
            entries.add(new BarEntry(cursor.getPosition(), value));
            labels.add(cursor.getString(labelColumn));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        BarData data = new BarData(dataSet);
        AppHelper.styleBarChart(barChart, dataSet, data, context);
        barChart.getXAxis().setLabelCount(maxBars);
        barChart.getXAxis().setValueFormatter(new IAxisValueFormatter(){

            // Labels longer than 8 characters are shortened to 6 plus an ellipsis.
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the axis value to an int index. Indexes outside 0..labels.size()-1, or
                // null labels, give an empty string. For example, "Christmas tree" (14 characters)
                // becomes "Christ...".
                value = (int)value;
                String label = "";
                if (value < 0) return label;
                if (value >= labels.size()) {
                    return "";
                }
                label = labels.get((int)value);
                if (label == null) {
                    return "";
                }
                if (label.length() <= 8) return label;
                return label.substring(0, 6) + "...";
            }
        });
        // The chart only redraws with the new entries once setData is followed by invalidate.
        barChart.setData(data);
        barChart.invalidate();
    }

    /**
     * Same column arguments as populateBarChart, with maxSlices capping the slice count.
     */
    public static void populatePieChart(Context context, PieChart pieChart, Cursor cursor, int labelColumn, int valueColumn, int maxSlices) {
        if (cursor == null) {
            return;
        }
        // Same cap as in populateBarChart. Skipped rows still use up part of it.
        if (cursor.getCount() < maxSlices) {
            maxSlices = cursor.getCount();
        }
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        float maxValue = 0.0f;
        while (cursor.moveToNext() && cursor.getPosition() < maxSlices) {
            float value = cursor.getFloat(valueColumn);
            // Rows with zero or negative values are skipped, but they still count toward the
            // maxSlices row limit because the limit uses cursor position.
            if (value <= 0.0f) continue;
            if (value > maxValue) {
                maxValue = value;
            }
            // Each label goes into the PieEntry itself, whereas bar labels are kept in a separate
            // list read by the axis formatter.
            entries.add(new PieEntry(value, cursor.getString(labelColumn)));
        }
        // If every row was skipped, the data set is empty.
        PieDataSet dataSet = new PieDataSet(entries, "");
        PieData data = new PieData(dataSet);
        AppHelper.stylePieChart(pieChart, dataSet, data, context);
        pieChart.setData(data);
        pieChart.invalidate();
    }
}
