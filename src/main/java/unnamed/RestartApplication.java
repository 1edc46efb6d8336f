package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class RestartApplication extends Application {
	public void restartApp() {
		Context context = getBaseContext();
		PackageManager pm = context.getPackageManager();
		// Returns null for a package with no launch activity.
		Intent mStartActivity = pm.getLaunchIntentForPackage(context
				.getPackageName());
		// CLEAR_TOP closes activities above an existing launch activity.
		mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(mStartActivity);

	}
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
