package unnamed;

public final class KnownValueChecker implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new KnownValueChecker();

    @Override
    public final boolean isKnownValue(int i) {
        return MappedEnum.valueMap.findValueByNumber(i) != null;
    }
}
