// Stand-in for the mobile ads SDK's settings store interface (play-services-ads is not served).
package unnamed;

import org.json.JSONObject;

public interface SettingsStore {
    void setUrlHashes(String hashes);
    void setLastUpdateTime(long timestamp);
    long getLastUpdateTime();
    long getBackgroundTime();
    String getVerticalHashes();
    boolean isFirstRequest();
    JSONObject getNativeSettings();
    int getVersionCode();
    boolean isUrlOptedOut();
    void clear();
    String getSettingsJson();
    String getUrlHashes();
    void setVerticalHashes(String hashes);
    int getRequestCount();
    boolean isOptedOut();
    void putValue(String key, String value, boolean flag);
    void setNativeSettingsJson(String json);
    void setBackgroundTime(long timestamp);
    void setOptedOut(boolean optedOut);
    ConfigSnapshot getConfigSnapshot();
    void setUrlOptedOut(boolean optedOut);
    void setFirstRequest(boolean firstRequest);
    void setVersionCode(int versionCode);
    void addChangeListener(Runnable listener);
    void setRequestCount(int count);
    void setSettingsJson(String json);
    AdAppSettings getAppSettings();
}
