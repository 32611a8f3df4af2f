/*
 * Holds a debug flag fixed at false and two keys that StringDecoder.decode builds at class load.
 */
package unnamed;

public final class Constants4 {

    public static final boolean DEBUG = false;

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
