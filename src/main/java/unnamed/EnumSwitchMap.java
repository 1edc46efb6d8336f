/*
 * Precomputed case numbers for the seven MethodToInvoke constants, filled once in the static
 * initializer. Every slot that no assignment below fills keeps Java's default of 0.
 */
package unnamed;

/**
 * Lookup table from a GeneratedMessageLite.MethodToInvoke constant to a case number from 1 to 7. It is indexed by the
 * constant minus one.
 */
public final class EnumSwitchMap {
    public static final int[] switchMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant missing at
        // runtime leaves only that slot at 0 and the others still filled. For example, the
        // NEW_BUILDER assignment stores 2 in slot NEW_BUILDER - 1.
        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError f) { }

        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError f) { }

        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO - 1] = 3;
        } catch (NoSuchFieldError f) { }

        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError f) { }

        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.GET_PARSER - 1] = 5;
        } catch (NoSuchFieldError f) { }

        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        } catch (NoSuchFieldError f) { }

        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
        } catch (NoSuchFieldError f) { }
    }
}
