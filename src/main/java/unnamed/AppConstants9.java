/*
 * Holds app-wide constants: a numeric version code, a debug flag fixed to false, and three text
 * values produced by StringDecoder at class load.
 */
package unnamed;

public final class AppConstants9 {
    public static final int VERSION_CODE = 3010318;
    public final static boolean DEBUG = false;
    public static final String TEXT_A = StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{});
    public static final String TEXT_B = StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{});
    public static final String TEXT_C = StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{});
}
