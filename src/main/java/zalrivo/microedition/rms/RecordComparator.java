package zalrivo.microedition.rms;

/**
 * RMS Record comparator interface.
 *
 */
public interface RecordComparator {
  /** Record comparison result equivalent. */
  public final static int EQUIVALENT = 0;
  /** Record comparison result follows. */
  public final static int FOLLOWS = 1;
  /** Record comparison result preceds. */
  public final static int PRECEDES = -1;

  /**
   * Compares a record with a byte value.
   * 
   * @param record1 the record
   * @param record2 the value to compare against
   * @return if equivalent: {@link #EQUIVALENT};
   * if record1 follows second: {@link #FOLLOWS};
   * if record1 preceds second: {@link #PRECEDES}.
   */
  public int compare(byte[] record1, byte record2);
}
