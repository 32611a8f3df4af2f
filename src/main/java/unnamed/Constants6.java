/*
 * Holds a debug flag, a default request code, and three string keys, each produced by
 * StringDecoder when the class initializes.
 */
package unnamed;

public final class Constants6 {

    public static final boolean DEBUG = false;

     public static final int DEFAULT_REQUEST_CODE = 3001;

     public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{},new byte[]{});
}
