/*
 * Accepts an int only when CodeType.forNumber maps it to non-null.
 */
package unnamed;

public final class SupportChecker implements IntFilter {
   public static final IntFilter INSTANCE = new SupportChecker();

   @Override
   public final boolean accept(int value) {
      return CodeType.forNumber(value) != null;
   }
}
