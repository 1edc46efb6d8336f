package unnamed;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

public class AboutActivity extends Activity {
	/**
	 * Static, so the values are shared beyond this instance; they stay null or 0 until loadAppInfo
	 * succeeds.
	 */
	public static String appLabel;
	public static String packageName;
	public static Drawable appIcon;
	public static String versionName;
	public static int versionCode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(LayoutIds.about_activity);

		loadAppInfo();
		setupViews();

		// On recreation the fragment manager restores the earlier fragment itself, so adding it
		// again would stack a second copy in the changelog container.
		if (savedInstanceState == null) {
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.add(ViewIdResources.changelog, new WhatsNewDialog());
			ft.commit();
		}
	}

	public final void loadAppInfo() {
		PackageManager pm = getPackageManager();
		packageName = getPackageName();
		try {
			ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);

			appLabel = (String)pm.getApplicationLabel(ai);
			appIcon = pm.getApplicationIcon(ai);

			PackageInfo pi = pm.getPackageInfo(packageName, 0);

			versionName = pi.versionName;
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException ex) {
			// On failure the fields keep their earlier values, null and 0 on a first run, so the
			// version text would read "null #0".
			FeedbackSender.logError("Unable to retreive app info", ex);
		}
	}

	/**
	 * Must run after loadAppInfo; a versionName of 1.2 and versionCode of 5 give the version text
	 * "1.2 #5".
	 */
	public final void setupViews() {
		((ImageView)findViewById(ViewIdResources.icon))
			.setImageDrawable(appIcon);
		((TextView)findViewById(ViewIdResources.title))
				.setText(appLabel);
		((TextView)findViewById(ViewIdResources.version))
			.setText(versionName + " #" + String.valueOf(versionCode));
		((TextView)findViewById(ViewIdResources.copyright))
				.setText("Copyright Example Studio " +
						Calendar.getInstance().get(Calendar.YEAR));

		((TextView)findViewById(ViewIdResources.intro))
			.setText(getString(StringResources.AboutActivityIntro, appLabel));

		GridView gv = (GridView) findViewById(ViewIdResources.appsList);

		ArrayAdapter<AppItem> adapter = new ArrayAdapter<AppItem>(
			this,
			LayoutIds.about_activity_apps_list_item) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewGroup layout;
				// Reuses a recycled row when the grid passes one; false leaves attaching the new
				// row to the grid.
				if (convertView == null) {
					layout = (ViewGroup) getLayoutInflater()
						.inflate(LayoutIds.about_activity_apps_list_item, parent, false);
				} else {
					layout = (ViewGroup) convertView;
				}

				// Relies on the row layout holding the icon as its first child and the label as
				// its second.
				ImageView iv = (ImageView) layout.getChildAt(0);
				TextView tv = (TextView) layout.getChildAt(1);
				AppItem item = getItem(position);
				iv.setImageResource(item.iconRes);
				tv.setText(item.label);

				return layout;
			}
		};

		// The grid shows the items in the order they are added.
		adapter.add(new AppItem(DrawableIds.ic_monicar, "Monicar"));
		adapter.add(new AppItem(DrawableIds.ic_wattson, "Wattson"));
		adapter.add(new AppItem(DrawableIds.ic_christmasgifts, "Christmas Gifts"));
		adapter.add(new AppItem(DrawableIds.ic_discountcalculator, "Discount Calculator"));

		gv.setAdapter(adapter);
	}

	public void onRateClick(View v) {
		FeedbackSender.openStorePage(this, packageName);
	}

	public void onOurAppsClick(View v) {
		FeedbackSender.openOurApps(this);
	}

	public void onFeedbackClick(View v) {
		FeedbackSender.showFeedbackDialog(getFragmentManager(), 3);
	}

	public void onVisitWebClick(View v) {
		FeedbackSender.openWebsite(this);
	}

	public void onExitClick(View v) {
		finish();
	}

	public void onWhatsNewClick(View v) {
		WhatsNewHelper.showWhatsNewDialog(this);
	}

	/**
	 * One grid entry: a drawable resource id and the text shown with it.
	 */
	public static class AppItem {
		public int iconRes;
		public String label;

		public AppItem(int iconRes, String label) {
			this.iconRes = iconRes;
			this.label = label;
		}
	}
}
