package unnamed;

/**
 * Reports a number as valid when it maps to a {@link RefreshConfig.ForceRefresh} constant.
 */
public final class ValidEnumVerifier implements EnumVerifier {

  public static final EnumVerifier INSTANCE = new ValidEnumVerifier();

  @Override
  public final boolean isValid(int number) {
      RefreshConfig.ForceRefresh forceRefresh = RefreshConfig.ForceRefresh.fromNumber(number);
    return forceRefresh != null;
  }
}
