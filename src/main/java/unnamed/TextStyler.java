/*
 * Loads font files from assets on demand and keeps them in a static map shared by every instance,
 * so each font is read at most once per process. A lookup by name first maps to an index in FONTS.
 * getTypeface triggers the load and falls back to the system font. applyStyle either sets the
 * default font name on the custom view classes or puts this styler's font on a single view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import cw.CButton;
import cw.CEditText;
import cw.CTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's fonts, known by id (their index in FONTS) or by name, loaded once from
 * assets/fonts/<name>.ttf. An unknown id or name, or a font that cannot be loaded, gives the system
 * font.
 */
public class TextStyler {
    public static final String[] FONTS = {"ChristmasGifts-Default"};
    /**
     * Static and keyed by index into FONTS; once put, an entry is never replaced.
     */
    public static final Map<Integer, Typeface> typefaces = new HashMap<Integer, Typeface>();

    public Context context;
    public int fontId;

    public TextStyler(Context context) {
        this(context, 0);
    }

    public TextStyler(Context context, int fontId) {
        // Only the application context is kept, whatever context is passed in.
        this.context = context.getApplicationContext();
        this.fontId = fontId;
    }

    public int getFontId(String name) {
        for (int i = 0; i < FONTS.length; i++) {
            if (FONTS[i].equals(name)) {
                return i;
            }
        }
        // -1 makes loadFont skip the load and getTypeface return Typeface.DEFAULT.
        return -1;
    }

    public void loadFont(int id) {
        if (id < 0 || id >= FONTS.length || typefaces.containsKey(id)) {
            return;
        }
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + FONTS[id] + ".ttf");
        } catch (RuntimeException e) {
            AppLog.warn("TextStyler", "Font " + FONTS[id] + " not found");
            // The fallback is cached too, so a missing font is not tried again on later calls.
            typeface = Typeface.DEFAULT;
        }
        typefaces.put(id, typeface);
    }

    public Typeface getTypeface(int id) {
        loadFont(id);
        Typeface typeface = typefaces.get(id);
        // Example: getTypeface(5) with one font listed loads nothing, finds no entry and returns
        // Typeface.DEFAULT.
        return typeface != null ? typeface : Typeface.DEFAULT;
    }

    public Typeface getTypeface(String name) {
        return getTypeface(getFontId(name));
    }

    /**
     * Makes the named font the default of the app's text views, buttons and fields.
     */
    public void applyStyle(String name) {
        CTextView.setCustomDefaultFont(name);
        CButton.setCustomDefaultFont(name);
        CEditText.setCustomDefaultFont(name);
    }

    /**
     * Sets this styler's font on the view, in the given style (Typeface.NORMAL, BOLD...).
     */
    public void applyStyle(TextView view, int style) {
        view.setTypeface(getTypeface(fontId), style);
    }
}
