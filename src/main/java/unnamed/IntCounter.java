package unnamed;

/**
 * List of Integer that also appends an unboxed int and copies itself with a larger capacity.
 */
public interface IntCounter extends ModifiableList {
  void appendInt(int value);
  IntCounter withDelta(int delta);
}
