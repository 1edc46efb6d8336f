/*
 * A text view that applies a font from a shared TextStyler and remembers the id of the font it
 * shows. Each constructor calls initFont, which creates the static manager on first use, resolves
 * any custom default font name to an id, loads that font, and sets it with the inherited style.
 * The attribute constructors then run loadAttributes, where a filename attribute takes priority
 * over a numeric font attribute. Fonts applied by any path update currentFontId. The static
 * defaults are shared with all CTextView instances, including subclasses, and only affect views
 * built afterwards.
 */
package cw;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import unnamed.StyleableIds;
import unnamed.TextStyler;
import androidx.appcompat.widget.AppCompatTextView;

public class CTextView extends AppCompatTextView {

    /**
     * Style taken from the inherited typeface during initFont and reused for later font changes.
     */
    public int typefaceStyle;
    public int currentFontId;

    /**
     * Shared default font id used when no attribute names a font; -1 marks a custom name waiting
     * to be resolved.
     */
    public static int defaultFontId = 13;
    public static String customDefaultFontName = null;

    public static TextStyler fontManager;

    public CTextView(Context context) {
        super(context);
        initFont(context);
    }

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont(context);
        loadAttributes(context, attrs, 0);
    }

    public final void loadAttributes(Context context, AttributeSet attrs, int defStyle) {

        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.CustomFontView, 0, defStyle);
        try {
            int fontId;
            if (array.hasValue(StyleableIds.CustomFontView_cfv_font_filename)) {
                String filename = array.getString(StyleableIds.CustomFontView_cfv_font_filename);
                // The filename attribute is checked first, so it wins when both font attributes
                // are present.
                fontId = fontManager.getFontId(filename);
            } else {
                fontId = array.getInt(StyleableIds.CustomFontView_cfv_font, defaultFontId);
            }
            // A negative id skips the change and keeps the font applied in initFont.
            if (fontId >= 0) {
                setTypeface(fontManager.getTypeface(fontId), typefaceStyle);
                setCurrentFontId(fontId);
            }
        } finally {
            array.recycle();
        }
    }

    public static void setCustomDefaultFont(String fontCode) {
        defaultFontId = -1;
        customDefaultFontName = fontCode;
    }

    public static void setDefaultFont(int enumID) {
        defaultFontId = enumID;
        // Clearing the name keeps initFont from replacing this id on the next construction.
        customDefaultFontName = null;
    }

    public void setFontById(int fontId, int fontStyle) {

        setTypeface(fontManager.getTypeface(fontId), fontStyle);
        setCurrentFontId(fontId);
    }

    public final void initFont(Context context) {

        ensureFontManager(context);

        if (customDefaultFontName != null) {
            // Resolved on each construction while a custom name is set, and the result overwrites
            // the shared default id.
            defaultFontId = fontManager.getFontId(customDefaultFontName);
        }

        fontManager.loadFont(defaultFontId);

        try {
            // A typeface that cannot be read is ignored, leaving the style at its previous value,
            // 0 for a new view.
            typefaceStyle = getTypeface().getStyle();
        } catch (Exception ignored) {
        }
        setTypeface(fontManager.getTypeface(defaultFontId), typefaceStyle);
        setCurrentFontId(defaultFontId);
    }

    public final void ensureFontManager(Context context) {
        if (fontManager == null) {
            fontManager = new TextStyler(context);
        }
    }

    private void setCurrentFontId(int fontId) {
        currentFontId = fontId;
    }

    public int getCurrentFontId() {
        return currentFontId;
    }

    /**
     * Returns the class-wide default rather than this view's font.
     */
    public int getDefaultFontId() {
        return defaultFontId;
    }

    public void setCustomFont(String filename) {
        int fontId = fontManager.getFontId(filename);
        // Negative ids are skipped, so neither the typeface nor currentFontId changes.
        if (fontId >= 0) {
            Typeface tf = fontManager.getTypeface(fontId);

            setTypeface(tf, typefaceStyle);
            setCurrentFontId(fontId);
        }

    }

    public void setFont(final int enumID) {

        setFontById(enumID, typefaceStyle);
    }

    public CTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFont(context);
        loadAttributes(context, attrs, defStyle);
    }
}
