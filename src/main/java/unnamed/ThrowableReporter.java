package unnamed;

import java.io.PrintWriter;

/**
 * Reports a throwable, prints it to a writer or attaches another
 * throwable to it.
 */
public abstract class ThrowableReporter {

  public abstract void report(Throwable thrown);

  public abstract void printTo(Throwable thrown, PrintWriter pw);

  /**
   * How the cause is attached is left to each subclass.
   */
  public abstract void attachCause(Throwable failure, Throwable cause);

}
