package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

/**
 * Passes the window insets of a view, together with its activity, to
 * {@link DisplayCutoutHandler#applyCutoutInsets(Activity, View, WindowInsets)}.
 */
public final class ActivityInsetsListener implements View.OnApplyWindowInsetsListener {

  public final Activity activity;

  /**
   * The handler argument is not stored, because applyCutoutInsets is called statically.
   */
  public ActivityInsetsListener(DisplayCutoutHandler handler, Activity activity) {
    this.activity = activity;
  }

  @Override
  public final WindowInsets onApplyWindowInsets(View rootView, WindowInsets insets) {
    // Whatever applyCutoutInsets returns is handed back as this listener's result.
    return DisplayCutoutHandler.applyCutoutInsets(activity, rootView, insets);
  }
}
