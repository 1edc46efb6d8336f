/*
 * Lets the app relaunch itself. restartApp looks up the package's launch intent and adds
 * FLAG_ACTIVITY_CLEAR_TOP so activities above an existing instance close, then starts it from the
 * base context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class RestartApplication extends Application {
	public void restartApp() {
		Context context = getBaseContext();
		PackageManager pm = context.getPackageManager();
		Intent launchIntent = pm.getLaunchIntentForPackage(context
				.getPackageName());
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(launchIntent);

	}
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
