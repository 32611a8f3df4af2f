/*
 * Groups SDK-wide constants: a DEBUG flag fixed to false, a version code of 3001, and three
 * strings computed by StringDecoder.decode during class initialization.
 */
package unnamed;

public final class SdkConstants4 {

    public static final boolean DEBUG = false;
    public static final String FIRST_ENCODED_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String SECOND_ENCODED_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String THIRD_ENCODED_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final int VERSION_CODE = 3001;
}
