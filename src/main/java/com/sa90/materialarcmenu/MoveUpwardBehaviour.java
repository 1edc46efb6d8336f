/*
 * Lifts a view inside a CoordinatorLayout so that it stays above a Snackbar while the snackbar
 * slides in and out.
 */
package com.sa90.materialarcmenu;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class MoveUpwardBehaviour extends CoordinatorLayout.Behavior<View> {
    /**
     * This is false before Honeycomb, so there layoutDependsOn reports no dependency and the view
     * is never moved.
     */
    public static final boolean sdkSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    /**
     * The constructor CoordinatorLayout calls for a behaviour named in a layout.
     */
    public MoveUpwardBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return sdkSupported && dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        // Example: a 144px snackbar fully shown (translation 0) gives -144, which lifts the child
        // by its full height. Once the snackbar is 144px or more below its place, the value clamps
        // at 0.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }
}
