package unnamed;

// Switch table: maps each constant to its case index
public final class CreativeTypeMap {
    /**
     * Sized by the CreativeType count. KIND_* values are used as 1-based indexes, and unlisted
     * slots stay 0.
     */
    public static final int[] typeOrdinals = new int[MessageBase.CreativeType.values().length];

    static  {
        try {
            // NoSuchFieldError is caught per entry, so a missing constant leaves its slot 0
            // instead of failing class initialization.
            CreativeTypeMap.typeOrdinals[MessageBase.CreativeType.KIND_D - 1] = 1;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            CreativeTypeMap.typeOrdinals[MessageBase.CreativeType.KIND_E - 1] = 2;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            CreativeTypeMap.typeOrdinals[MessageBase.CreativeType.KIND_C - 1] = 3;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            CreativeTypeMap.typeOrdinals[MessageBase.CreativeType.KIND_F - 1] = 4;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            CreativeTypeMap.typeOrdinals[MessageBase.CreativeType.KIND_G - 1] = 5;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            CreativeTypeMap.typeOrdinals[MessageBase.CreativeType.KIND_A - 1] = 6;
        }
        catch(NoSuchFieldError e) {
        }

        try {
            CreativeTypeMap.typeOrdinals[MessageBase.CreativeType.KIND_B - 1] = 7;
        }
        catch(NoSuchFieldError e) {
        }
    }
}
