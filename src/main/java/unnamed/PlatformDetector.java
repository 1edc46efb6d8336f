/*
 * Probes by class name, at class load, for libcore.io.Memory and Robolectric, and reports memory
 * access only when the first loads and the second does not.
 */
package unnamed;

public final class PlatformDetector {
    public static final Class<?> memoryClass = loadClass("libcore.io.Memory");
    public static final boolean isRobolectric = loadClass("org.robolectric.Robolectric") != null;

    public static boolean hasMemoryAccess() {
        return memoryClass != null && !isRobolectric;
    }

    public static Class<?> getMemoryClass() {
        return memoryClass;
    }

    public static <T> Class<T> loadClass(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            return (Class<T>)clazz;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
