package zalrivo.microedition.rms;

/**
 * @see javax.microedition.rms.RecordFilter
 */
public interface RecordFilter {
    /**
     * Returning true from this method means that the record described by
     * candidate should be included; returning false means that it should not.
     * 
     * @param b the candidate record
     */
    boolean matches(byte[] b);
}
