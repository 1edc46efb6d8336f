package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Extensions are looked up by the identity of their containing type's default instance plus the
 * field number.
 */
public class ExtensionRegistry {
    /** The set of extensions, indexed by containing type and field number. */
    public final Map<RegistryKey, ExtensionHolder<?, ?>> extensions;

    /** Key of an extension: its containing type and field number. */
    public static final class RegistryKey {
        public final Object containingType;
        public final int fieldNumber;

        /** Construct a registry key. */
        public RegistryKey(final Object containingType, final int fieldNumber) {
            this.containingType = containingType;
            this.fieldNumber = fieldNumber;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (!(obj instanceof RegistryKey)) {
                return false;
            }
            final RegistryKey
                    other = (RegistryKey) obj;
            // Containing types are compared by identity, not equals(), so two distinct but equal
            // instances make different keys.
            return containingType == other.containingType && fieldNumber == other.fieldNumber;
        }

        @Override
        public final int hashCode() {
            // Uses the identity hash to agree with the identity-based equals(). The multiplier
            // 65535 spreads types apart, e.g. identity hash 2 and field 5 give 131075.
            return System.identityHashCode(containingType) * ((1 << 16) - 1) + fieldNumber;
        }
    }

    public static final ExtensionRegistry EMPTY;

    static {
        getExtensionClass();
        EMPTY = new ExtensionRegistry(true);
    }

    /**
     * Returns the {@code Class} object for the {@code com.google.protobuf.Extension} class. Returns
     * {@code null} if no such class is found.
     */
    public static Class<?> getExtensionClass() {
        try {
            return Class.forName("com.google.protobuf.Extension");
        } catch (ClassNotFoundException e) {
            // Extension class is not found.
            return null;
        }
    }

    public static volatile ExtensionRegistry instance;

    public static volatile ExtensionRegistry generatedInstance;

    public ExtensionRegistry() {
        this.extensions = new HashMap<>();
    }

    /** Gets the current static empty extension registry instance. */
    public static ExtensionRegistry getInstance() {
        // Double-checked locking: the volatile field makes the registry visible to other threads
        // once it is assigned.
        ExtensionRegistry result = instance;
        if (result == null) {
            synchronized (ExtensionRegistry.class) {
                result = instance;
                if (result == null) {
                    // The default instance is the shared empty registry.
                    result = instance = EMPTY;
                }
            }
        }
        return result;
    }

    /** Gets the lazily loaded generated extension registry instance. */
    public static ExtensionRegistry getGeneratedInstance() {
        ExtensionRegistry result = generatedInstance;
        if (result == null) {
            synchronized (ExtensionRegistry.class) {
                result = generatedInstance;
                if (result == null) {
                    // The factory load runs at most once, under the class lock.
                    result = generatedInstance = ExtensionRegistryFactory.load(ExtensionRegistry.class);
                }
            }
        }
        return result;
    }

    // =================================================================

    /**
     * If there is a generated extension with the given containing type and field number, returns
     * it. Otherwise, returns {@code null}.
     */
    @SuppressWarnings("unchecked")
    public final <ContainingType extends MessageView>
        ExtensionHolder<ContainingType, ?>
                findLiteExtensionByNumber(
                final ContainingType containingTypeDefaultInstance, final int fieldNumber) {
        // Unchecked cast. Returns null when no extension was stored under this exact instance and
        // number.
        return (ExtensionHolder<ContainingType, ?>)
                extensions.get(new RegistryKey(containingTypeDefaultInstance, fieldNumber));
    }

    // =================================================================

    public ExtensionRegistry(boolean empty) {
        // The flag is ignored. The map is immutable, so any put throws
        // UnsupportedOperationException.
        this.extensions = Collections.emptyMap();
    }
}
