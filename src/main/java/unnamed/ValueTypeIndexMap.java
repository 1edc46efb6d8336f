package unnamed;

/**
 * Maps {@code GeneratedMessageBase.ValueType} constants to switch indices.
 */
public final class ValueTypeIndexMap {
  /**
   * Indexed by each ValueType constant minus one and holds a switch index from 1 to 7. Values not
   * assigned below stay 0.
   */
  public final static int[] indexMap;

  static {
    indexMap = new int[GeneratedMessageBase.ValueType.values().length];
    // Each assignment is wrapped separately, so a constant missing at run time (NoSuchFieldError)
    // leaves only that entry at 0.
    try {
      indexMap[GeneratedMessageBase.ValueType.FOURTH - 1] = 1;
    } catch (java.lang.NoSuchFieldError e) {
    }
    try {
      indexMap[GeneratedMessageBase.ValueType.FIFTH - 1] = 2;
    } catch (java.lang.NoSuchFieldError e) {
    }
    try {
      indexMap[GeneratedMessageBase.ValueType.THIRD - 1] = 3;
    } catch (java.lang.NoSuchFieldError e) {
    }
    try {
      indexMap[GeneratedMessageBase.ValueType.SIXTH - 1] = 4;
    } catch (java.lang.NoSuchFieldError e) {
    }
    try {
      indexMap[GeneratedMessageBase.ValueType.SEVENTH - 1] = 5;
    } catch (java.lang.NoSuchFieldError e) {
    }
    try {
      indexMap[GeneratedMessageBase.ValueType.FIRST - 1] = 6;
    } catch (java.lang.NoSuchFieldError e) {
    }
    try {
      indexMap[GeneratedMessageBase.ValueType.SECOND - 1] = 7;
    } catch (java.lang.NoSuchFieldError e) {
    }
  }
}
