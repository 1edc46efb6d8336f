// Stand-in for protobuf-lite's generated extension registry loader: a registry that a service file names, else the empty one.
package unnamed;

import java.util.ServiceLoader;

public final class ExtensionRegistryFactory {
    public static ExtensionRegistry load(Class<ExtensionRegistry> type) {
        for (ExtensionRegistry registry : ServiceLoader.load(type)) {
            return registry;
        }
        return ExtensionRegistry.EMPTY;
    }
}
