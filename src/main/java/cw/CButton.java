/*
 * A button that applies a font from a shared TextStyler, first from a class-wide default and then
 * from layout attributes. Each constructor runs initFont. It creates the static font manager on
 * first use, resolves a pending custom default name to an id, loads that font, and applies it
 * while keeping the inherited typeface style. The attribute constructors then call loadAttributes,
 * where a font filename attribute wins over a numeric font attribute. The static default fields
 * are shared by every CButton, so setDefaultFont or setCustomDefaultFont only affects buttons
 * created after the call.
 */
package cw;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import unnamed.AppLog;
import unnamed.StyleableIds;
import unnamed.TextStyler;
import androidx.appcompat.widget.AppCompatButton;

public class CButton extends AppCompatButton {


    /**
     * Bold or italic style captured from the inherited typeface in initFont and reused when a font
     * comes from attributes.
     */
    public int typefaceStyle;

    // Default font enum
    public static int defaultFontId = 13;
    /**
     * Resolved in initFont and consulted only while defaultFontId is -1.
     */
    public static String customDefaultFontName = null;

    /**
     * Created from the first context seen and then shared by all instances.
     */
    public static TextStyler fontManager;

    public CButton(Context context) {
        super(context);
        initFont(context);
    }

    public CButton(Context context, AttributeSet attrs) {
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
            // A negative id leaves the font set by initFont in place.
            if (fontId >= 0) {
                setTypeface(fontManager.getTypeface(fontId), typefaceStyle);
            }
        } finally {
            array.recycle();
        }
    }

    public static void setCustomDefaultFont(String fontCode) {
        // -1 marks the default as pending; the next initFont resolves fontCode and stores the id
        // it gets.
        defaultFontId = -1;
        customDefaultFontName = fontCode;
    }

    public static void setDefaultFont(int enumID) {
        defaultFontId = enumID;

    }

    public final void initFont(Context context) {

        ensureFontManager(context);

        if (defaultFontId == -1) {
            // This overwrites the -1 marker, so the name is resolved once and later buttons reuse
            // the id.
            defaultFontId = fontManager.getFontId(customDefaultFontName);
            AppLog.debug("Custom default font setted ! Load [" + customDefaultFontName + "] now.... id is #" + defaultFontId);
        }

        fontManager.loadFont(defaultFontId);

        // If the base typeface cannot be read, the exception is swallowed and typefaceStyle keeps
        // its value, which is 0 for a new view.
        try {
            typefaceStyle = getTypeface().getStyle();
        } catch (Exception ignored) {
        }
        setTypeface(fontManager.getTypeface(defaultFontId), typefaceStyle);

    }

    public final void ensureFontManager(Context context) {
        if (fontManager == null) {
            fontManager = new TextStyler(context);
        }
    }

    public void setCustomFont(String filename) {

        // Unlike loadAttributes, this applies the typeface without passing typefaceStyle.
        Typeface tf = fontManager.getTypeface(fontManager.getFontId(filename));
        setTypeface(tf);

    }

    public void setFont(int enumID) {
        setTypeface(fontManager.getTypeface(enumID));
    }

    public CButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFont(context);
        loadAttributes(context, attrs, defStyle);
    }
}
