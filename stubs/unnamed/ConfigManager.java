// Stand-in for the mobile ads SDK's flag store (play-services-ads is not served): a stored flag, else the key's default.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigManager {
    static final ConfigManager INSTANCE = new ConfigManager();
    static final PermissionChecker CLIENT_UTILS = new PermissionChecker();
    static final ClientEnvironment CLIENT_ENVIRONMENT = new ClientEnvironment();
    final Map<String, Object> values = new ConcurrentHashMap<>();

    public static ConfigManager getInstance() { return INSTANCE; }
    public static ConfigManager getFlags() { return INSTANCE; }
    public static ConfigManager ensureInitialized() { return INSTANCE; }
    public static PermissionChecker getClientUtils() { return CLIENT_UTILS; }
    public static ClientEnvironment getClientEnvironment() { return CLIENT_ENVIRONMENT; }

    final void load(Map<String, ?> stored) {
        for (Map.Entry<String, ?> entry : stored.entrySet()) {
            if (entry.getValue() != null) {
                values.put(entry.getKey(), entry.getValue());
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(ConfigKey<T> key) {
        Object value = values.get(key.name);
        return key.defaultValue.getClass().isInstance(value) ? (T) value : key.defaultValue;
    }

    public <T> T getValue(ConfigKey<T> key) {
        return get(key);
    }
}
