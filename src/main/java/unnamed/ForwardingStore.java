/*
 * Implements SettingsStore only by delegation, sending each method to one of two stores. Request
 * count, the first-request flag, last update time and background time go to secondary. URL and
 * vertical hashes, both opt-out flags, settings JSON, native settings, version code, config
 * snapshot, app settings, putValue, change listeners and clear go to primary. Each setter goes to
 * the same store as its matching getter, so a value written through this class reads back through
 * it.
 */
package unnamed;

import org.json.JSONObject;

/** Forwards each call to either the primary or the secondary store. */
public final class ForwardingStore implements SettingsStore {

    /**
     * Both fields are public and non-final, so reassigning one redirects every later call for the
     * methods routed to it.
     */
    public SettingsStore primary;

    public SettingsStore secondary;

    public ForwardingStore(SettingsStore primary, SettingsStore secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void setUrlHashes(String hashes) {
        primary.setUrlHashes(hashes);
    }

    @Override
    public void setLastUpdateTime(long timestamp) {
        secondary.setLastUpdateTime(timestamp);
    }

    @Override
    public long getLastUpdateTime() {
        return secondary.getLastUpdateTime();
    }

    @Override
    public long getBackgroundTime() {
        return secondary.getBackgroundTime();
    }

    @Override
    public String getVerticalHashes() {
        return primary.getVerticalHashes();
    }

    @Override
    public boolean isFirstRequest() {
        return secondary.isFirstRequest();
    }

    @Override
    public JSONObject getNativeSettings() {
        return primary.getNativeSettings();
    }

    @Override
    public int getVersionCode() {
        return primary.getVersionCode();
    }

    @Override
    public boolean isUrlOptedOut() {
        return primary.isUrlOptedOut();
    }

    /**
     * Only the primary store is cleared; the request count, first-request flag and the two times
     * held by the secondary store keep their values.
     */
    @Override
    public void clear() {
        primary.clear();
    }

    @Override
    public String getSettingsJson() {
        return primary.getSettingsJson();
    }

    @Override
    public String getUrlHashes() {
        return primary.getUrlHashes();
    }

    @Override
    public void setVerticalHashes(String string) {
        primary.setVerticalHashes(string);
    }

    @Override
    public int getRequestCount() {
        return secondary.getRequestCount();
    }

    @Override
    public boolean isOptedOut() {
        return primary.isOptedOut();
    }

    @Override
    public void putValue(String key, String value, boolean flag) {
        primary.putValue(key, value, flag);
    }

    @Override
    public void setNativeSettingsJson(String string) {
        primary.setNativeSettingsJson(string);
    }

    @Override
    public void setBackgroundTime(long timestamp) {
        secondary.setBackgroundTime(timestamp);
    }

    @Override
    public void setOptedOut(boolean optedOut) {
        primary.setOptedOut(optedOut);
    }

    @Override
    public ConfigSnapshot getConfigSnapshot() {
        return primary.getConfigSnapshot();
    }

    @Override
    public void setUrlOptedOut(boolean optedOut) {
        primary.setUrlOptedOut(optedOut);
    }

    @Override
    public void setFirstRequest(boolean firstRequest) {
        secondary.setFirstRequest(firstRequest);
    }

    @Override
    public void setVersionCode(int versionCode) {
        primary.setVersionCode(versionCode);
    }

    /**
     * The listener is registered on the primary store alone.
     */
    @Override
    public void addChangeListener(Runnable runnable) {
        primary.addChangeListener(runnable);
    }

    @Override
    public void setRequestCount(int count) {
        secondary.setRequestCount(count);
    }

    @Override
    public void setSettingsJson(String json) {
        primary.setSettingsJson(json);
    }
    @Override
    public AdAppSettings getAppSettings() {
        return primary.getAppSettings();
    }
}
