package unnamed;

// Switch table: maps each constant to its case index
public final class ValueTypeSwitchMap {
    /**
     * Sized by the ValueType count. Its values are used as 1-based indexes, and unlisted
     * slots stay 0.
     */
    public static final int[] typeOrdinals = new int[GeneratedMessageBase.ValueType.values().length];

    static  {
        try {
            // NoSuchFieldError is caught per entry, so a missing constant leaves its slot 0
            // instead of failing class initialization.
            ValueTypeSwitchMap.typeOrdinals[GeneratedMessageBase.ValueType.FOURTH - 1] = 1;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            ValueTypeSwitchMap.typeOrdinals[GeneratedMessageBase.ValueType.FIFTH - 1] = 2;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            ValueTypeSwitchMap.typeOrdinals[GeneratedMessageBase.ValueType.THIRD - 1] = 3;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            ValueTypeSwitchMap.typeOrdinals[GeneratedMessageBase.ValueType.SIXTH - 1] = 4;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            ValueTypeSwitchMap.typeOrdinals[GeneratedMessageBase.ValueType.SEVENTH - 1] = 5;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            ValueTypeSwitchMap.typeOrdinals[GeneratedMessageBase.ValueType.FIRST - 1] = 6;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            ValueTypeSwitchMap.typeOrdinals[GeneratedMessageBase.ValueType.SECOND - 1] = 7;
        }
        catch(NoSuchFieldError e) {
        }
    }
}
