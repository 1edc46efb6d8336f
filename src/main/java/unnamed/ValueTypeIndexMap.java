package unnamed;

/**
 * Maps {@code GeneratedMessageLite.MethodToInvoke} constants to switch indices.
 */
public final class ValueTypeIndexMap {
  /**
   * Indexed by each MethodToInvoke constant minus one and holds a switch index from 1 to 7. Values not
   * assigned below stay 0.
   */
  public final static int[] indexMap;

  static {
    indexMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];
    // Each assignment is wrapped separately, so a constant missing at run time (NoSuchFieldError)
    // leaves only that entry at 0.
    try {
      indexMap[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
    } catch (java.lang.NoSuchFieldError e) {
    }
    try {
      indexMap[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER - 1] = 2;
    } catch (java.lang.NoSuchFieldError e) {
    }
    try {
      indexMap[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO - 1] = 3;
    } catch (java.lang.NoSuchFieldError e) {
    }
    try {
      indexMap[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 4;
    } catch (java.lang.NoSuchFieldError e) {
    }
    try {
      indexMap[GeneratedMessageLite.MethodToInvoke.GET_PARSER - 1] = 5;
    } catch (java.lang.NoSuchFieldError e) {
    }
    try {
      indexMap[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
    } catch (java.lang.NoSuchFieldError e) {
    }
    try {
      indexMap[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
    } catch (java.lang.NoSuchFieldError e) {
    }
  }
}
