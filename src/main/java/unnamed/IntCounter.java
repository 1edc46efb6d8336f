package unnamed;

/**
 * List of Integer that also takes a settable count and a delta.
 */
public interface IntCounter extends ModifiableList<Integer> {
  void setCount(int count);
  IntCounter withDelta(int delta);
}
