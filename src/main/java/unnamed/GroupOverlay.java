/*
 * Gives a view group an overlay for views and drawables drawn above its children, with two
 * implementations for different API levels. GroupOverlayApi18 forwards to the platform
 * ViewGroupOverlay. GroupOverlayCompat is a full-size FrameLayout added as the group's last child:
 * it hosts the views as its children and draws the drawables after them. Two helpers suppress a
 * group's layout in the same split. Neither overlay class checks the API level itself.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Views and drawables drawn over the children of a view group (the transition framework's overlay).
 */
interface GroupOverlay {
    void add(Drawable drawable);

    void remove(Drawable drawable);

    void add(View view);

    void remove(View view);
}

/**
 * From API 18: the platform's own overlay.
 */
class GroupOverlayApi18 implements GroupOverlay {
    final ViewGroupOverlay overlay;

    @SuppressLint("NewApi")
    GroupOverlayApi18(ViewGroup group) {
        // getOverlay exists from API 18. SuppressLint only silences lint, so this must be built on
        // 18 or later.
        overlay = group.getOverlay();
    }

    public void add(Drawable drawable) {
        overlay.add(drawable);
    }

    public void remove(Drawable drawable) {
        overlay.remove(drawable);
    }

    public void add(View view) {
        overlay.add(view);
    }

    public void remove(View view) {
        overlay.remove(view);
    }
}

/**
 * Before API 18: a layer added on top of the group's children, holding the views and drawing the
 * drawables.
 */
class GroupOverlayCompat extends FrameLayout implements GroupOverlay {
    /**
     * Drawn in insertion order after the hosted views, so later drawables cover earlier ones and
     * all of them cover the views.
     */
    final List<Drawable> drawables = new ArrayList<Drawable>();

    GroupOverlayCompat(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    static GroupOverlay create(ViewGroup group) {
        GroupOverlayCompat overlay = new GroupOverlayCompat(group.getContext());
        // Added last with MATCH_PARENT, so it fills the group and draws above the children already
        // there. Children the group adds later draw above it.
        group.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return overlay;
    }

    public void add(Drawable drawable) {
        drawables.add(drawable);
        // Invalidating makes the next draw pass include the new drawable; the same holds for
        // removal below.
        invalidate();
    }

    public void remove(Drawable drawable) {
        drawables.remove(drawable);
        invalidate();
    }

    public void add(View view) {
        // Hosted views become children of this layer and are laid out as FrameLayout children.
        addView(view);
    }

    public void remove(View view) {
        removeView(view);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Drawable drawable : drawables) {
            // Each drawable draws within its own bounds; nothing here sets them.
            drawable.draw(canvas);
        }
    }
}

/**
 * From API 18: the group's own suppressLayout, public from API 29 and hidden before.
 */
class LayoutSuppressionApi18 {
    static void suppressLayout(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            group.suppressLayout(suppress);
            return;
        }
        try {
            // getDeclaredMethod finds the hidden method and setAccessible allows the call. Any
            // reflective failure is logged, and the group's layout goes on unsuppressed.
            Method method = ViewGroup.class.getDeclaredMethod("suppressLayout", boolean.class);
            method.setAccessible(true);
            method.invoke(group, suppress);
        } catch (ReflectiveOperationException e) {
            AppLog.error("ViewGroupHelper", "No layout suppression", e);
        }
    }
}

/**
 * Before API 18 the platform cannot hold back a group's layout: the request is left out.
 */
class LayoutSuppressionCompat {
    /**
     * The body is empty, so the group keeps laying out as normal.
     */
    static void suppressLayout(ViewGroup group, boolean suppress) {
    }
}
