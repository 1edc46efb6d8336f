package unnamed;

/**
 * Reports a number as valid when it maps to a {@link RefreshConfig.ForceRefresh} constant.
 */
public final class ValidEnumVerifier implements IntFilter {

  public static final IntFilter INSTANCE = new ValidEnumVerifier();

  @Override
  public final boolean accept(int number) {
      RefreshConfig.ForceRefresh forceRefresh = RefreshConfig.ForceRefresh.fromNumber(number);
    return forceRefresh != null;
  }
}
