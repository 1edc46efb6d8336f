/*
 * Fills typeOrdinals once, when the class loads. Each constant, minus one, indexes a slot that
 * receives a case number from 1 to 7, in the order the constants are listed. For example, the slot
 * at GET_PARSER - 1 holds 5. A switch can read the number a constant maps to without depending on
 * how the constants are numbered.
 */
package unnamed;

// Switch table: maps each constant to its case index
public final class ValueTypeSwitchMap {
    /**
     * Sized by the MethodToInvoke count. Its values are used as 1-based indexes, and unlisted
     * slots stay 0.
     */
    public static final int[] typeOrdinals = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static  {
        try {
            // NoSuchFieldError is caught per entry, so a missing constant leaves its slot 0
            // instead of failing class initialization.
            ValueTypeSwitchMap.typeOrdinals[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            ValueTypeSwitchMap.typeOrdinals[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER - 1] = 2;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            ValueTypeSwitchMap.typeOrdinals[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO - 1] = 3;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            ValueTypeSwitchMap.typeOrdinals[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 4;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            // Each entry writes exactly one slot; adding a constant needs a new try block with the
            // next unused case number, here 8.
            ValueTypeSwitchMap.typeOrdinals[GeneratedMessageLite.MethodToInvoke.GET_PARSER - 1] = 5;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            ValueTypeSwitchMap.typeOrdinals[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            ValueTypeSwitchMap.typeOrdinals[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
        }
        catch(NoSuchFieldError e) {
        }
    }
}
