/*
 * An edit field that applies a font from a shared TextStyler and records which font id it
 * currently shows. Every constructor runs initFont, which creates the static manager once, turns a
 * custom default font name into an id, loads it, and applies it with the inherited style. The
 * attribute constructors then run loadAttributes, where a filename attribute wins over a numeric
 * font attribute. Every path that applies a font also updates currentFontId. The static default
 * fields are shared across all instances and take effect for fields constructed after they change.
 */
package cw;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import unnamed.StyleableIds;
import unnamed.TextStyler;
import androidx.appcompat.widget.AppCompatEditText;

public class CEditText extends AppCompatEditText {

    public int typefaceStyle;
    /**
     * Id of the font last applied by initFont, loadAttributes, setFontById or setCustomFont.
     */
    public int currentFontId;

    // Default font enum
    public static int defaultFontId = 13;
    public static String customDefaultFontName = null;

    public static TextStyler fontManager;

    public CEditText(Context context) {
        super(context);
        initFont(context);
    }

    public CEditText(Context context, AttributeSet attrs) {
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
                fontId = fontManager.getFontId(filename);
            } else {
                fontId = array.getInt(StyleableIds.CustomFontView_cfv_font, defaultFontId);
            }
            if (fontId >= 0) {
                setTypeface(fontManager.getTypeface(fontId), typefaceStyle);
                // This is updated only when a valid font was applied, so a negative id keeps the
                // default from initFont.
                setCurrentFontId(fontId);
            }
        } finally {
            array.recycle();
        }
    }

    public static void setCustomDefaultFont(String fontCode) {
        // -1 together with the name means each new field resolves fontCode in initFont.
        defaultFontId = -1;
        customDefaultFontName = fontCode;
    }

    public static void setDefaultFont(int enumID) {
        defaultFontId = enumID;
        // Clearing the name stops initFont from overriding the numeric id just set.
        customDefaultFontName = null;
    }

    public void setFontById(int fontId, int fontStyle) {

        // fontStyle is applied directly; setFont passes the style captured in initFont.
        setTypeface(fontManager.getTypeface(fontId), fontStyle);
        setCurrentFontId(fontId);
    }

    public final void initFont(Context context) {

        ensureFontManager(context);

        // The name is resolved on every construction while it is set, and the resulting id
        // replaces the shared default.
        if (customDefaultFontName != null) {
            defaultFontId = fontManager.getFontId(customDefaultFontName);
        }

        fontManager.loadFont(defaultFontId);

        try {
            // If the base typeface cannot be read, the exception is ignored and the style stays at
            // its previous value, 0 for a new field.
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
     * Returns the class-wide default, not this field's current font.
     */
    public int getDefaultFontId() {
        return defaultFontId;
    }

    public void setCustomFont(String filename) {
        int fontId = fontManager.getFontId(filename);
        // A negative id is ignored, so both the typeface and currentFontId stay unchanged.
        if (fontId >= 0) {
            Typeface tf = fontManager.getTypeface(fontId);

            setTypeface(tf, typefaceStyle);
            setCurrentFontId(fontId);
        }

    }

    public void setFont(int enumID) {

        setFontById(enumID, typefaceStyle);
    }

    public CEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFont(context);
        loadAttributes(context, attrs, defStyle);
    }
}
