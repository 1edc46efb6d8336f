package unnamed;

/**
 * Lookup table from a GeneratedMessageBase.ValueType constant to a case number from 1 to 7. It is indexed by the
 * constant minus one.
 */
public final class EnumSwitchMap {
    public static final int[] switchMap = new int[GeneratedMessageBase.ValueType.values().length];

    static {
        // Each assignment has its own try. A constant missing at run time then leaves its slot at
        // 0 instead of failing class initialisation.
        try {
            switchMap[GeneratedMessageBase.ValueType.FOURTH - 1] = 1;
        } catch (NoSuchFieldError f) { }

        try {
            switchMap[GeneratedMessageBase.ValueType.FIFTH - 1] = 2;
        } catch (NoSuchFieldError f) { }

        try {
            switchMap[GeneratedMessageBase.ValueType.THIRD - 1] = 3;
        } catch (NoSuchFieldError f) { }

        try {
            switchMap[GeneratedMessageBase.ValueType.SIXTH - 1] = 4;
        } catch (NoSuchFieldError f) { }

        try {
            switchMap[GeneratedMessageBase.ValueType.SEVENTH - 1] = 5;
        } catch (NoSuchFieldError f) { }

        try {
            switchMap[GeneratedMessageBase.ValueType.FIRST - 1] = 6;
        } catch (NoSuchFieldError f) { }

        try {
            switchMap[GeneratedMessageBase.ValueType.SECOND - 1] = 7;
        } catch (NoSuchFieldError f) { }
    }
}
