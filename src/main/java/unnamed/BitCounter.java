/*
 * Mutable holder: a bit size defaulting to 32 and three counters starting at zero.
 */
package unnamed;

public final class BitCounter
{
  public int bitSize = 32;
  public int readCount = 0;
  public int writeCount = 0;
  public int errorCount = 0;
}
