/*
 * Records the screen's display cutout areas once and lets an activity lay out into the cutout
 * while that happens. When the config flag is on, no cutout has been recorded yet and the activity
 * is not in multi-window mode, onActivityCreated switches the window to short-edges mode and
 * installs an insets listener. applyCutoutInsets turns the cutout's bounding rectangles into a
 * string and stores it in the shared SignalsProvider. It then switches the window back to never
 * using the cutout. Once a value is stored, the null checks in both methods stop further
 * recording.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Build.VERSION_CODES;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.List;
import java.util.Locale;

/**
 * Adjusts the window layout around display cutouts.
 */
@TargetApi(VERSION_CODES.P)
public final class DisplayCutoutHandler extends DataConnectivityChecker {
  @Override
  public final void onActivityCreated(Activity activity) {
    // A stored value, even an empty string, counts as already recorded and disables this setup.
    if (ConfigManager.getInstance().getValue(ConfigKeys.CUTOUT_LAYOUT_ENABLED) && AppComponents
        .getNetworkClient().getSignalsProvider().getCutoutRects() == null
        && !activity.isInMultiWindowMode()) {
      setLayoutInDisplayCutoutMode(true, activity);
      activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(
          new ActivityInsetsListener(this, activity));
    }
  }

  /** Sets the {@link WindowManager.LayoutParams#layoutInDisplayCutoutMode} for the Activity. */
  public static void setLayoutInDisplayCutoutMode(
      boolean isEnabled, Activity activity) {
    Window window = activity.getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    int currentMode = attributes.layoutInDisplayCutoutMode;
    int desiredMode = isEnabled
        ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
    // Writing the attributes back only when the mode changes avoids needless window updates.
    if (desiredMode != currentMode) {
      attributes.layoutInDisplayCutoutMode = desiredMode;
      window.setAttributes(attributes);
    }
  }

  /** Returns new {@link WindowInsets} for the Activity */
  public static WindowInsets applyCutoutInsets(
      Activity activity, View view, WindowInsets parentInsets) {
    // Only the first pass records the value; later calls skip straight to restoring the layout
    // mode.
    if (AppComponents.getNetworkClient().getSignalsProvider().getCutoutRects() == null) {
      DisplayCutout displayCutout = parentInsets.getDisplayCutout();
      String rectangleString = "";
      if (displayCutout != null) {
        SignalsProvider signalsProvider = AppComponents
            .getNetworkClient().getSignalsProvider();
        List<Rect> boundingRectangles = displayCutout
            .getBoundingRects();
        for (Rect currentRect : boundingRectangles) {
          String currentRectString = String.format(
              Locale.US,
              "%d,%d,%d,%d",
              currentRect.left,
              currentRect.top,
              currentRect.right,
              currentRect.bottom);
          // A "|" separator goes in only before the second and later rectangles. For example,
          // rectangles (0,0,100,80) and (980,0,1080,80) give "0,0,100,80|980,0,1080,80".
          if (!TextUtils.isEmpty(rectangleString)) {
            rectangleString =
                String.valueOf(rectangleString).concat("|");
          }
          String str2 = String.valueOf(currentRectString);
          // The formatted rectangle always has at least its three commas, so the concat branch is
          // the one taken.
          rectangleString =
              str2.length() != 0
                  ? String.valueOf(rectangleString).concat(str2)
                  : new String(String.valueOf(rectangleString));
        }
        signalsProvider.setCutoutRects(rectangleString);
      } else {
        // With no cutout an empty string is stored, which is non-null and so also marks the value
        // as recorded.
        AppComponents.getNetworkClient().getSignalsProvider().setCutoutRects("");
      }
    }

    // Short-edges mode is only needed while measuring, so the window goes back to never using the
    // cutout before the insets are applied normally.
    setLayoutInDisplayCutoutMode(false, activity);
    return view.onApplyWindowInsets(parentInsets);
  }
}
