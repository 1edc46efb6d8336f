/*
 * Builds the AdRequest used by banners and interstitials, marking this device as a test device
 * when the static testAds flag is set.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.util.Locale;

/**
 * How the app asks for ads. With testAds, this device asks for test ads only.
 */
public class AdConfig {
    public static boolean testAds = false;

    public Context context;

    public AdConfig(Context context) {
        this.context = context;
    }

    public static AdConfig getInstance(Context context) {
        // Uses the application context, so no activity is kept.
        return new AdConfig(context.getApplicationContext());
    }

    public AdRequest newAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (testAds) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The device id is the uppercase MD5 of ANDROID_ID; a null id hashes the text "null".
            builder.addTestDevice(HashUtils.md5(String.valueOf(androidId)).toUpperCase(Locale.US));
        }
        return builder.build();
    }
}
