// Stand-in for protobuf-lite's UnsafeUtil: reads and writes object fields by offset through sun.misc.Unsafe, where there is one.
package unnamed;

import java.lang.reflect.Field;
import java.nio.Buffer;

public final class UnsafeUtil {
    public static final sun.misc.Unsafe UNSAFE = loadUnsafe();

    public static sun.misc.Unsafe loadUnsafe() {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (sun.misc.Unsafe) field.get(null);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    /**
     * True whenever Unsafe was found; protobuf-lite also checks that each Unsafe method it needs
     * exists.
     */
    public static boolean hasArrayAccess() {
        return UNSAFE != null;
    }

    /** Direct buffers are reached through their address field. */
    public static boolean hasBufferAccess() {
        try {
            return UNSAFE != null && Buffer.class.getDeclaredField("address") != null;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
