/*
 * Integer filter that accepts a number only when MappedEnum's value map has a non-null entry for
 * it.
 */
package unnamed;

public final class KnownValueChecker implements IntFilter {
    public static final IntFilter INSTANCE = new KnownValueChecker();

    @Override
    public final boolean accept(int number) {
        return MappedEnum.valueMap.findValueByNumber(number) != null;
    }
}
