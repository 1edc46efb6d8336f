package unnamed;

/**
 * Strategy for adding suppressed exceptions.
 */
public abstract class SuppressionStrategy {
  public abstract void addSuppressed(Throwable thrown, Throwable suppressed);
}
