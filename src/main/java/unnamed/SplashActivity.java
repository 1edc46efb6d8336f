/*
 * Base splash screen. It sets the splash layout, looks up its views, and then, unless the subclass
 * asks to skip, starts the activity class that getNextActivity returns and finishes itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cw.HorizontalDotsProgressBar;

public abstract class SplashActivity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.splashscreen_activity);
    bindSplashViews();
    // When shouldSkipSplash returns true, onCreate does not navigate and the splash screen stays
    // open.
    if (!shouldSkipSplash()) {
      navigateToNext();
    }
  }

  public abstract boolean shouldSkipSplash();
  public abstract Class<?> getNextActivity();

  public final void bindSplashViews() {
    ImageView splashIcon = (ImageView) findViewById(ViewIdResources.splashIcon);
    TextView splashTitle = (TextView) findViewById(ViewIdResources.splashTitle);
    TextView splashMessage = (TextView) findViewById(ViewIdResources.splashMessage);
    HorizontalDotsProgressBar splashProgress = (HorizontalDotsProgressBar) findViewById(
        ViewIdResources.splashProgress);
  }

  public void navigateToNext() {
    Intent nextIntent = new Intent(this, getNextActivity());
    startActivity(nextIntent);
    // Finishing removes the splash screen from the back stack, so pressing back from the next
    // screen does not return to it.
    finish();
  }
}
