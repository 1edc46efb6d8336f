// Stand-in for the mobile ads SDK's AdUtil (play-services-ads is not served): user agent, permissions, intents, display metrics, Bundle to JSON.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static Android helpers, plus instance methods that build the ping user agent and convert Bundles
 * and header maps to JSON.
 */
public final class AdUtil {
    public static final Handler handler = new AdHandler(Looper.getMainLooper());
    final Object lock = new Object();
    String userAgent;

    public static Object getLock(AdUtil helper) { return helper.lock; }

    public static void setUserAgent(AdUtil helper, String userAgent) { helper.userAgent = userAgent; }

    public static String getDefaultUserAgent(Context context) { return WebSettings.getDefaultUserAgent(context); }

    public static void savePreference(Context context, String name, String value) {
        context.getSharedPreferences("admob", Context.MODE_PRIVATE).edit().putString(name, value).apply();
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void openUri(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static DisplayMetrics getDisplayMetrics(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /** The user agent sent with pings: the web view's, plus the SDK name. */
    public String getKey(Context context, String sdkName) {
        return getDefaultUserAgent(context) + " (Mobile; " + sdkName + ")";
    }

    /**
     * Nested Bundles become nested objects; a key whose value put rejects is logged and left out.
     */
    public JSONObject encode(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            try {
                json.put(key, value instanceof Bundle ? encode((Bundle) value) : JSONObject.wrap(value));
            } catch (JSONException e) {
                AdLog.warn("Cannot convert bundle value " + key, e);
            }
        }
        return json;
    }

    public JSONObject convertHeaders(Map<String, String> headers) {
        return headers == null ? new JSONObject() : new JSONObject(headers);
    }
}
