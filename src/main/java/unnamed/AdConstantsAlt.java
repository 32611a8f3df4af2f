/*
 * Carries the same five constants; DEBUG and VERSION_CODE get inlined into callers, while the
 * three strings are computed at class initialization.
 */
package unnamed;

public final class AdConstantsAlt {
    public static final int VERSION_CODE = 30042;
    public static final String PRIMARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TERTIARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG = false;
}
