/*
 * Holds fixed build values: a version code, a debug flag set to false, and three strings, each
 * decoded once when the class initializes.
 */
package unnamed;

public final class AdConfig5 {
    /** 版本号 */
    public static final int VERSION_CODE = 3020000;

    /** 是否调试模式 */
    public static final boolean DEBUG = false;

    public static final String PRIMARY_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_STRING = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TERTIARY_STRING = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
