// Stand-in for the mobile ads SDK's flag definitions (play-services-ads is not served); stored flags come from the "google_ads_flags" preferences.
package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class ConfigKeys {
    public static final ConfigKey<String> adMobExtrasKey = new ConfigKey<>("gads:adsense_query_key", "csa_channel");
    public static final ConfigKey<String> gmsAssetUrlPattern = new ConfigKey<>("gads:gms_asset_url_pattern", "");
    public static final ConfigKey<Boolean> CUTOUT_LAYOUT_ENABLED = new ConfigKey<>("gads:cutout_layout:enabled", true);
    public static final ConfigKey<Boolean> ENABLE_LISTENER = new ConfigKey<>("gads:timing_listener:enabled", false);
    public static final ConfigKey<Boolean> VERSION_LIMIT_ENABLED = new ConfigKey<>("gads:version_limit:enabled", false);
    public static final ConfigKey<Boolean> VERSION_LIMIT_BYPASS = new ConfigKey<>("gads:version_limit:bypass", false);
    public static final ConfigKey<Boolean> REQUEST_TIMEOUT_ENABLED = new ConfigKey<>("gads:request_timeout:enabled", true);
    public static final ConfigKey<Long> REQUEST_TIMEOUT_SECONDS = new ConfigKey<>("gads:request_timeout:seconds", 60L);
    public static final ConfigKey<Boolean> JSON_EVENT_LOGGING_ENABLED = new ConfigKey<>("gads:json_event_logging:enabled", false);
    public static final ConfigKey<Boolean> NETWORK_LOGGING_ENABLED = new ConfigKey<>("gads:network_logging:enabled", false);
    public static final ConfigKey<Boolean> MULTI_WINDOW_CHECK_ENABLED = new ConfigKey<>("gads:multi_window:enabled", true);
    public static final ConfigKey<Boolean> USE_PLATFORM_MULTI_WINDOW_MODE = new ConfigKey<>("gads:multi_window:use_platform", true);
    public static final ConfigKey<Integer> MULTI_WINDOW_TOLERANCE_DP = new ConfigKey<>("gads:multi_window:tolerance_dp", 3);
    public static final ConfigKey<Boolean> RENDERER_TIMING_ENABLED = new ConfigKey<>("gads:renderer_timing:enabled", false);
    public static final ConfigKey<Boolean> BACKGROUND_SIGNALS_INIT = new ConfigKey<>("gads:signals:background_init", false);
    public static final ConfigKey<Boolean> IGNORE_REQUEST_FLAG = new ConfigKey<>("gads:signals:ignore_request_flag", false);
    public static final ConfigKey<Long> TASK_TIMEOUT = new ConfigKey<>("gads:url_load:timeout_ms", 5000L);
    public static final ConfigKey<Boolean> WEBVIEW_DISABLED = new ConfigKey<>("gads:webview:disabled", false);
    public static final ConfigKey<Boolean> GMS_REQUEST_QUEUE_ENABLED = new ConfigKey<>("gads:gms_request_queue:enabled", false);

    /** Loads the stored flags once per process. */
    public static void initialize(Context context) {
        ConfigManager.getInstance().load(context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE).getAll());
    }

    /** Names of the flags that are stored, i.e. that override a default. */
    public static List<String> getStringList() {
        return new ArrayList<>(ConfigManager.getInstance().values.keySet());
    }
}
