// Stand-in for the mobile ads SDK's registry (play-services-ads is not served).
package unnamed;

import java.util.Map;

public final class Registry {
    public final SharedService service;
    public final Map<RegistryKey, RegistryEntry> entries;

    public Registry(SharedService service, Map<RegistryKey, RegistryEntry> entries) {
        this.service = service;
        this.entries = entries;
    }
}
